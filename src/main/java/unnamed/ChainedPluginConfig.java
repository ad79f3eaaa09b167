/*
 * Runs an earlier configure block, when one exists, and then a newer one on the same receiver.
 * Repeated installs of a plugin therefore build a chain in which the first registered block runs
 * first.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChainedPluginConfig extends Lambda implements Function1 {
    public final Function1 $configure;
    public final Function1 $previous;

    public ChainedPluginConfig(Function1 previous, Function1 configure) {
        super(1);
        this.$previous = previous;
        this.$configure = configure;
    }

    public final void apply(Object $this$null) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Function1 function1 = this.$previous;
        // previous is null for the first block registered under a key, so only configure runs
        // then.
        if (function1 != null) {
            function1.invoke($this$null);
        }
        this.$configure.invoke($this$null);
    }

    @Override
    public Object invoke(Object obj) {
        apply(obj);
        return Unit.INSTANCE;
    }
}
