/*
 * Click handler bound to one TopUpOption: invoking it passes that option to onPurchase and returns
 * Unit. TopUpScreen keeps one per card and rebuilds it when onPurchase or the option compares
 * changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PurchaseOptionAction extends Lambda implements Function0 {
    public final Function1 $onPurchase;
    public final TopUpOption $option;

    public PurchaseOptionAction(Function1 onPurchase, TopUpOption option) {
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
        return Unit.INSTANCE;
    }
}
