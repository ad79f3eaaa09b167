/*
 * Zero-argument callback that opens the life status screen for the captured persona id. It builds
 * the route from a LifeStatusKey and navigates with null options and extras, so default navigation
 * behaviour applies.
 */
package unnamed;

import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatOpenChatAction extends Lambda implements Function0 {
    public final String $personaId;
    public final NavHostController $navController;

    public ChatOpenChatAction(NavHostController navController, String str) {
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
        // A new key is built on each call, so the route always reflects the persona id captured at
        // construction.
        this.$navController.navigate(new ScreenKey.LifeStatusKey(this.$personaId).getRoute(), (NavOptions) null, (Navigator.Extras) null);
    }
}
