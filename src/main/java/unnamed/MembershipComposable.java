/*
 * Renders the membership route when invoked as a four-argument route body. The constructor
 * captures the view model, the plan price labels and the nav controller, and invoke passes them
 * with the composer to BillingRoutesKt.MembershipRoute. The scope, entry and change arguments are
 * not used, and 0 is passed as the change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/** Route body for "membership": the plans with their prices, paid through the payment sheet. */
public final class MembershipComposable extends Lambda implements Function4 {
    public final MainViewModel mainVm;
    public final Function0 onNavigateToAccountConsole;
    public final Map<String, String> planPriceLabels;
    public final NavHostController navController;

    public MembershipComposable(MainViewModel mainVm, Function0 onNavigateToAccountConsole, Map<String, String> planPriceLabels, NavHostController navController) {
        // 4 is the arity of Function4, matching the four arguments invoke receives.
        super(4);
        this.mainVm = mainVm;
        this.onNavigateToAccountConsole = onNavigateToAccountConsole;
        this.planPriceLabels = planPriceLabels;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // The composer argument arrives untyped and must be the active Composer, so it is cast
        // before the call.
        BillingRoutesKt.MembershipRoute(this.mainVm, this.planPriceLabels, this.navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
