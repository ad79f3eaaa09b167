/*
 * Zero-argument callback that navigates the held controller to the home destination's route. It
 * passes no navigation options, so each call can push another home entry onto the back stack.
 */
package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CityNavigateAction extends Lambda implements Function0 {
    public final NavHostController $navController;

    public CityNavigateAction(NavHostController $navController) {
        super(0);
        this.$navController = $navController;
    }

    public final void navigateHome() {
        $navController.navigate(Destination.HomeDestination.INSTANCE.getRoute());
    }

    @Override
    public Object invoke() {
        navigateHome();
        return Unit.INSTANCE;
    }
}
