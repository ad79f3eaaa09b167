/*
 * Zero-argument callback that binds one PlanType to a one-argument purchase function. Invoking it
 * calls onPurchase with that plan and returns Unit; MembershipScreen remembers one per plan card.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseAction extends Lambda implements Function0 {
    public final Function1 onPurchase;
    public final PlanType plan;

    public PurchaseAction(Function1 onPurchase, PlanType plan) {
        super(0);
        this.onPurchase = onPurchase;
        this.plan = plan;
    }

    public final void purchase() {
        this.onPurchase.invoke(this.plan);
    }

    @Override
    public Object invoke() {
        purchase();
        return Unit.INSTANCE;
    }
}
