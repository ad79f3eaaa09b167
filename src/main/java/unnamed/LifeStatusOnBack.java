package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callback for the life status screen; each call forwards to the controller's popBackStack()
 * and returns Unit.
 */
public final class LifeStatusOnBack extends Lambda implements Function0 {
    public final NavHostController $navController;

    public LifeStatusOnBack(NavHostController $navController) {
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
