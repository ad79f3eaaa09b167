/*
 * Displays string resource taiYiText328 as one text element in the composition. Invocation goes
 * from the untyped invoke, which unboxes the int, to the typed invoke. The typed invoke may skip
 * the group and otherwise draws the text inside optional trace events.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: TaiYiMainScreen.kt */
public final class TaiYiMainScreenLambda13 extends Lambda implements Function2 {
    /**
     * Shared instance; TaiYiMainScreenLambdas.lambda13 wraps it with key -185157440.
     */
    public static final TaiYiMainScreenLambda13 INSTANCE = new TaiYiMainScreenLambda13();

    public TaiYiMainScreenLambda13() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        // Always returns Unit.INSTANCE, whether the body drew text or skipped.
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 2 skips drawing when composer.getSkipping() is true; i = 3 never skips, since 3 & 11 is 3.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The key -185157440 equals the one TaiYiMainScreenLambdas passes for lambda13.
            ComposerKt.traceEventStart(-185157440, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-13.<anonymous> (TaiYiMainScreen.kt:328)");
        }
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText328, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        // Closes the trace event opened above, under the same tracing check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
