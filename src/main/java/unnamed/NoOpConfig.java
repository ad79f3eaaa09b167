/*
 * The default configure block for PluginRegistry.install$default: it accepts any non-null receiver
 * and does nothing, so an install without a block still records a chain entry.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpConfig extends Lambda implements Function1 {
    public static final NoOpConfig INSTANCE = new NoOpConfig();

    public NoOpConfig() {
        super(1);
    }

    public final void apply(Object it) {
        Intrinsics.checkNotNullParameter(it, "$this$null");
    }

    @Override
    public Object invoke(Object obj) {
        apply(obj);
        return Unit.INSTANCE;
    }
}
