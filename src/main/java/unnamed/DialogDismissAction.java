package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Dismiss handler for the dialog. It only calls popBackStack() on the captured controller.
 */
public final class DialogDismissAction extends Lambda implements Function0 {
    public final NavHostController $navController;

    public DialogDismissAction(NavHostController navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        this.$navController.popBackStack();
    }
}
