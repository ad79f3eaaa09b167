/*
 * Row-scoped composable content that shows the R.string.textButton text with default styling,
 * registered under key 337296178 as MemoryWallSingletons.linearButton. Its body matches
 * ButtonTextLambda's, so a change made to one is not picked up by the other.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class LinearButtonLambda extends Lambda implements Function3 {
    public static final LinearButtonLambda INSTANCE = new LinearButtonLambda();

    public LinearButtonLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // A first argument that is not a RowScope makes this cast throw before any UI is emitted.
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$LinearTextButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$LinearTextButton, "$this$LinearTextButton");
        // 81 keeps bits 0, 4 and 6; exactly 16 means unchanged, and then a skipping composer
        // reuses the earlier output.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(337296178, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-4.<anonymous> (MemoryWallScreen.kt:374)");
        }
        // The text alone is passed as given; the mask 131070 defaults every other parameter.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.textButton, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
