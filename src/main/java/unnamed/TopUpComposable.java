/*
 * Adapts the top-up route to a four-argument function object. The constructor captures the main
 * view model, the price labels and the navigation controller, and each call renders TopUpRoute
 * with them on the composer it is handed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/** Route body for "top_up": the credit packs with their prices, paid through the payment sheet. */
public final class TopUpComposable extends Lambda implements Function4 {
    public final MainViewModel mainVm;
    public final Function0 onNavigateToAccountConsole;
    public final Map<String, String> topUpPriceLabels;
    public final NavHostController navController;

    /**
     * super(4) sets the lambda's arity to the four arguments that invoke takes.
     */
    public TopUpComposable(MainViewModel mainVm, Function0 onNavigateToAccountConsole, Map<String, String> topUpPriceLabels, NavHostController navController) {
        super(4);
        this.mainVm = mainVm;
        this.onNavigateToAccountConsole = onNavigateToAccountConsole;
        this.topUpPriceLabels = topUpPriceLabels;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Only the composer argument is used: scope and entry are ignored, and the changed flags
        // passed on are 0.
        BillingRoutesKt.TopUpRoute(this.mainVm, this.topUpPriceLabels, this.navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
