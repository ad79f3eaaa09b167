/*
 * Turns a nullable callback into a Function0 that calls it only when present and returns
 * Unit.INSTANCE; ScaffoldContent remembers one, built from actionCallback, as the locked card's
 * click handler when usesSecondaryAction() is false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnLongClickAction extends Lambda implements Function0 {
    public final Function0 $onSecondaryAction;

    public OnLongClickAction(Function0 function0) {
        super(0);
        this.$onSecondaryAction = function0;
    }

    public final void invokeCallback() {
        Function0 function0 = $onSecondaryAction;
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
