/*
 * Composable content that shows the text of the R.string.label resource, with every other Text
 * setting left at its default. The shared instance is wrapped as MemoryWallSingletons.buttonLabel
 * under the same key it passes when tracing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class ButtonLabelLambda extends Lambda implements Function2 {
    public static final ButtonLabelLambda INSTANCE = new ButtonLabelLambda();

    public ButtonLabelLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // Adapts the generic two-argument call by unboxing the second argument into the change
        // flags.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // 11 is binary 1011; a result of exactly 2 means the flags report nothing changed, so with
        // a skipping composer the earlier output is kept.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1084067705, $changed, -1, "chat.anai.app.ui.memory.ComposableSingletons$MemoryWallScreenKt.lambda-3.<anonymous> (MemoryWallScreen.kt:360)");
        }
        // 131070 has every bit set except the lowest, so only the text is used as given and every
        // later Text parameter takes its default.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.label, $composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
