/*
 * Renders the MBTI screen for one persona. The persona id comes from the "personaId" route
 * argument when present, otherwise from the captured id. The screen receives a back action that
 * pops the back stack and the captured onDone callback.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.BaseBundle;

public final class MbtiDestination extends Lambda implements Function4 {
    public final Function0 $onDone;
    public final String $personaId;
    public final NavHostController $navController;

    public MbtiDestination(String str, Function0 function0, NavHostController navController) {
        super(4);
        this.$personaId = str;
        this.$onDone = function0;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "backStack");
        // The trace start is paired with the traceEventEnd after the screen call, and both are
        // guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1305049195, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:491)");
        }
        BaseBundle arguments = navBackStackEntry.getArguments();
        // The route argument takes precedence, and the captured id is used only when the bundle or
        // the key is missing.
        String string = arguments != null ? arguments.getString("personaId") : null;
        String personaId = string;
        if (string == null) {
            personaId = this.$personaId;
        }
        // If both the argument and the captured id are null, this check throws before the screen
        // is shown.
        Intrinsics.checkNotNull(personaId);

        // MbtiBackAction pops the back stack, while onDone is forwarded unchanged.
        MbtiScreenKt.MbtiScreen(personaId, new MbtiBackAction(this.$navController), this.$onDone, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
