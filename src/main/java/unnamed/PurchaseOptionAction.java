package unnamed;

/**
 * Buy action for one card, rebuilt whenever onPurchase or the option changes.
 */
public final class PurchaseOptionAction extends V30 implements dP {
    public final fP $onPurchase;
    public final TopUpOption $option;

    public PurchaseOptionAction(fP onPurchase, TopUpOption option) {
        super(0);
        this.$onPurchase = onPurchase;
        this.$option = option;
    }

    public final void run() {
        this.$onPurchase.invoke(this.$option);
    }

    @Override
    public Object invoke() {
        run();
        return YY0.a;
    }
}
