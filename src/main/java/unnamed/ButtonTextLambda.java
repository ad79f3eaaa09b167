/*
 * Row-scoped composable content that shows the R.string.textButton text with default styling. It
 * renders the same resource as LinearButtonLambda but is registered under its own key, 1066169971,
 * as MemoryWallSingletons.buttonText.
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

public final class ButtonTextLambda extends Lambda implements Function3 {
    public static final ButtonTextLambda INSTANCE = new ButtonTextLambda();

    public ButtonTextLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // The first argument must be a RowScope, or the cast throws.
        invoke((RowScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$LinearTextButton, Composer $composer, int $changed) {
        // The receiver must be non-null even though the body never reads it.
        Intrinsics.checkNotNullParameter($this$LinearTextButton, "$this$LinearTextButton");
        // 81 is binary 1010001; a result of exactly 16 means no change was reported, so a skipping
        // composer jumps to the end of the group.
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This key equals the one used in MemoryWallSingletons, so trace events line up with
            // that entry.
            ComposerKt.traceEventStart(1066169971, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-11.<anonymous> (MemoryWallScreen.kt:449)");
        }
        // The mask 131070 leaves only the text argument as given; all the rest default.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.textButton, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
