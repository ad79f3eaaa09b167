/*
 * Zero-argument callback that navigates the captured controller to the settings destination's
 * route, pushing it on each invocation.
 */
package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaiYiMainSettingsAction extends Lambda implements Function0 {
    public final NavHostController $navController;

    public TaiYiMainSettingsAction(NavHostController navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public Object invoke() {
        invoke2();

        return Unit.INSTANCE;
    }

    public final void invoke2() {
        this.$navController.navigate(Destination.SettingsDestination.INSTANCE.getRoute());
    }
}
