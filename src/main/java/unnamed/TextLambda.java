/*
 * Composable content that shows the R.string.label text with default styling. It is registered
 * under key 1982806505 as MemoryWallSingletons.text and renders the same string as
 * ButtonLabelLambda.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TextLambda extends Lambda implements Function2 {
    public static final TextLambda INSTANCE = new TextLambda();

    public TextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips when the masked flags equal 2 and the composer is skipping, leaving the earlier
        // text in place.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1982806505, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-8.<anonymous> (MemoryWallScreen.kt:417)");
        }
        // The mask 131070 keeps only the text argument and defaults every other Text parameter.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.label, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
