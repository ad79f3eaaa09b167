package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavHostController;
import kotlin.Unit;

/**
 * Back action for sub-screens. It holds the controller and calls popBackStack() on it when invoked.
 */
public final class SubBackAction extends Lambda implements Function0 {
    public final NavHostController navController;

    public SubBackAction(NavHostController navController) {
        super(0);
        this.navController = navController;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        this.navController.popBackStack();
    }
}
