/*
 * Zero-argument callback that navigates the captured controller to the home destination's route,
 * which pushes that destination onto the back stack.
 */
package unnamed;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatHistoryAction extends Lambda implements Function0 {
    public final NavHostController $navController;

    public ChatHistoryAction(NavHostController navController) {
        super(0);
        this.$navController = navController;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        this.$navController.navigate(Destination.HomeDestination.INSTANCE.getRoute());
    }
}
