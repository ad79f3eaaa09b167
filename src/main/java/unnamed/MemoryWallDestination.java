/*
 * Shows the memory wall screen for the persona id read from the back stack entry's arguments,
 * under the title captured at construction. A back button added after it pops the captured
 * controller's stack. Unlike the diary destination, it creates no view model and does not place
 * the button inside a box.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import kotlin.jvm.functions.Function4;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.BaseBundle;

public final class MemoryWallDestination extends Lambda implements Function4 {
    public final String title;
    public final NavHostController navController;

    public MemoryWallDestination(String title, NavHostController navController) {
        super(4);
        this.title = title;
        this.navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composable, NavBackStackEntry backStack, Composer composer, int i) {
        String str;
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStack, "backStack");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1484871120, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:390)");
        }
        BaseBundle arguments = backStack.getArguments();
        // If the argument bundle or the personaId key is missing, the id is empty, and that empty
        // id is passed to the screen as is.
        if (arguments == null || (str = arguments.getString("personaId")) == null) {
            str = "";
        }
        // The screen is emitted before the button, so the button follows it in the same content.
        MemoryWallScreenKt.MemoryWallScreen(str, this.title, null, null, composer, 0, 12);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Insets the button 8 dp from the start and 4 dp from the top, below the status bar, the
        // same as the diary back button.
        Modifier modifier = WindowInsetsPadding_androidKt.statusBarsPadding(PaddingKt.padding_qDBjuR0$default(modifierCompanion, 8.0f, 4.0f, 0.0f, 0.0f, 12, null));
        final NavHostController navController = this.navController;
        IconButtonKt.IconButton(new Function0() {
            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // Pops the top entry; the boolean reporting whether anything was popped is
                // ignored.
                navController.popBackStack();
            }
        }, modifier, false, null, null, MainNavHostComposables.INSTANCE.getMemoryWallBackIcon(), composer, 196608, 28);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
