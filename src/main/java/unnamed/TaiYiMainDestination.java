/*
 * Renders the main screen with the captured title and subtitle. It passes a back action that pops
 * the controller, the captured onExit, and a settings action that navigates to the settings route.
 * The back stack entry is only null-checked and is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.animation.AnimatedContentScope;

public final class TaiYiMainDestination extends Lambda implements Function4 {
    public final String $subtitle;
    public final Function0 $onExit;
    public final String $title;
    public final NavHostController $navController;

    public TaiYiMainDestination(String str, Function0 function0, String str2, NavHostController navController) {
        super(4);
        this.$title = str;
        this.$onExit = function0;
        this.$subtitle = str2;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        if (ComposerKt.isTraceInProgress()) {
            // The trace start is paired with the traceEventEnd after the screen call, and both are
            // guarded by the same check.
            ComposerKt.traceEventStart(-747065132, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:475)");
        }
        // The screen's argument order differs from the constructor's: title, back action, onExit,
        // settings action, then subtitle.
        TaiYiScreenKt.TaiYiMainScreen(this.$title, new TaiYiMainBackAction(this.$navController), this.$onExit, new TaiYiMainSettingsAction(this.$navController), this.$subtitle, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
