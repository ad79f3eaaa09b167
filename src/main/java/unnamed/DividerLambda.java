/*
 * Composable content that draws a single dot in MemoryWallScreenKt's fallback color. Its body is
 * the same as PlaceholderLambda's, but it is registered separately under key 179655083 as
 * MemoryWallSingletons.divider.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DividerLambda extends Lambda implements Function2 {
    public static final DividerLambda INSTANCE = new DividerLambda();

    public DividerLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips when the masked flags equal 2, meaning nothing changed, and the composer allows
        // skipping.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(179655083, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-7.<anonymous> (MemoryWallScreen.kt:416)");
        }
        // Reads the fallback color on each run that is not skipped, so the dot follows whatever
        // that getter returns.
        MemoryWallScreenKt.drawColorDot(MemoryWallScreenKt.getFallbackColor(), $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
