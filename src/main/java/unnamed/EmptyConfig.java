/*
 * A shared configure block that rejects a null ConfigScope and changes nothing. PluginRegistry
 * starts its configBlock with it, so addConfig always has a block to wrap.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyConfig extends Lambda implements Function1 {
    public static final EmptyConfig INSTANCE = new EmptyConfig();

    public EmptyConfig() {
        super(1);
    }

    public final void apply(ConfigScope $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
    }

    @Override
    public Object invoke(Object obj) {
        apply((ConfigScope) obj);
        return Unit.INSTANCE;
    }
}
