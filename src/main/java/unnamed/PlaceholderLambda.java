/*
 * Composable content that draws only one dot in MemoryWallScreenKt's fallback color. It backs
 * MemoryWallSingletons.placeholder under key 524762825.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlaceholderLambda extends Lambda implements Function2 {
    public static final PlaceholderLambda INSTANCE = new PlaceholderLambda();

    public PlaceholderLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // With flags masked by 11 equal to 2 and a skipping composer, the earlier dot is reused.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(524762825, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-2.<anonymous> (MemoryWallScreen.kt:359)");
        }
        // The fallback color is fetched on each run that is not skipped.
        MemoryWallScreenKt.drawColorDot(MemoryWallScreenKt.getFallbackColor(), $composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
