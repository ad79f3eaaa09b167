/*
 * Composable content that shows the R.string.title text in the theme palette's primary text color.
 * It backs MemoryWallSingletons.titleText under key 829732073.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TitleTextLambda extends Lambda implements Function2 {
    public static final TitleTextLambda INSTANCE = new TitleTextLambda();

    public TitleTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When the flags masked by 11 equal 2 and the composer is skipping, the earlier title is
        // kept.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(829732073, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-1.<anonymous> (MemoryWallScreen.kt:337)");
        }
        // 131066 clears bits 0 and 2, so the text and color are used as given and all else
        // defaults; it is the only text lambda here that sets a color while leaving the style at
        // its default.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.title, $composer, 0), null, AnaiThemeKt.getWarmGlass($composer, 0).getTextPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
