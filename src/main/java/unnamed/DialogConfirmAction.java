/*
 * Adapts a no-argument action into a one-argument callback that takes a PlanType. The plan is
 * checked for null and then ignored, and the wrapped action runs. A null plan throws before the
 * action runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogConfirmAction extends Lambda implements Function1 {
    public final Function0 action;

    public DialogConfirmAction(Function0 action) {
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(Object obj) {
        invoke2((PlanType) obj);
        return Unit.INSTANCE;
    }

    public final void invoke2(PlanType planType) {
        Intrinsics.checkNotNullParameter(planType, "<anonymous parameter 0>");
        this.action.invoke();
    }
}
