package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;
import kotlin.Unit;

/**
 * Action that sends sub-screens to the settings destination by its route, using the captured
 * controller.
 */
public final class SubModeAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public SubModeAction(NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        this.navController.navigate(Destination.SettingsDestination.INSTANCE.getRoute());
    }
}
