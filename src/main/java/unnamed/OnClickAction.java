/*
 * Wraps a nullable no-argument callback as a Function0 that runs it only when it is non-null and
 * then returns Unit.INSTANCE; ScaffoldContent remembers one, built from the secondary callback, as
 * a locked card's click handler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnClickAction extends Lambda implements Function0 {
    public final Function0 $onAction;

    public OnClickAction(Function0 function0) {
        super(0);
        this.$onAction = function0;
    }

    public final void invokeCallback() {
        Function0 function0 = $onAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }
}
