package unnamed;

/**
 * Hands the captured plan to onPurchase. MembershipScreen keeps one per purchase-and-plan pair.
 */
public final class PurchaseAction extends V30 implements dP {
    public final fP onPurchase;
    public final PlanType plan;

    public PurchaseAction(fP onPurchase, PlanType plan) {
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
        return YY0.a;
    }
}
