/*
 * Zero-argument callback that navigates the captured controller to the settings destination's
 * route. It passes null options and extras, so default navigation behaviour applies.
 */
package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeeklySettingsAction extends Lambda implements Function0 {
    public final NavHostController $navController;

    public WeeklySettingsAction(NavHostController navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        this.$navController.navigate(Destination.SettingsDestination.INSTANCE.getRoute(), null, null);
    }
}
