package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the controller to the home destination by its route, exactly as
 * CityNavigateAction does.
 */
public final class HomeNavigateAction extends Lambda implements Function0 {
    public final NavHostController $navController;

    public HomeNavigateAction(NavHostController $navController) {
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
