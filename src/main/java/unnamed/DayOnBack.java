package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Back callback for the day screen; each call forwards to the controller's popBackStack().
 */
public final class DayOnBack extends Lambda implements Function0 {
    public final NavHostController $navController;

    public DayOnBack(NavHostController $navController) {
        super(0);
        this.$navController = $navController;
    }

    public final void navigateBack() {
        $navController.popBackStack();
    }

    @Override
    public Object invoke() {
        navigateBack();
        return Unit.INSTANCE;
    }
}
