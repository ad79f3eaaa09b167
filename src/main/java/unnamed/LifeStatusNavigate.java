/*
 * Route callback for the life status screen. Each call takes a route string and navigates the held
 * controller to it with SingleTopOptions, so a route already at the top is not pushed again.
 */
package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifeStatusNavigate extends Lambda implements Function1 {
    public final NavHostController $navController;

    public LifeStatusNavigate(NavHostController $navController) {
        super(1);
        this.$navController = $navController;
    }

    public final void navigate(String route) {
        // A null route throws before any navigation happens.
        Intrinsics.checkNotNullParameter(route, "route");
        $navController.navigate(route, SingleTopOptions.INSTANCE);
    }

    @Override
    public Object invoke(Object p1) {
        navigate((String) p1);
        return Unit.INSTANCE;
    }
}
