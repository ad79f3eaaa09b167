/*
 * Zero-argument callback that opens the weekly report for the captured persona id. It builds the
 * route from a WeeklyReportKey and navigates with null options and extras, so default navigation
 * behaviour applies.
 */
package unnamed;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatPersonaAction extends Lambda implements Function0 {
    public final String $personaId;
    public final NavHostController $navController;

    public ChatPersonaAction(NavHostController navController, String str) {
        super(0);
        this.$navController = navController;
        this.$personaId = str;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        // The route is rebuilt on every invocation from the captured persona id, which is fixed at
        // construction.
        this.$navController.navigate(new ScreenKey.WeeklyReportKey(this.$personaId).getRoute(), (NavOptions) null, (Navigator.Extras) null);
    }
}
