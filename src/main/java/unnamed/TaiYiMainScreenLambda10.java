/*
 * Renders string resource taiYiText270 as one text element in a Compose composition. The untyped
 * invoke unboxes its arguments and forwards them to the typed invoke. That method skips or draws,
 * and wraps the draw in trace events only while tracing runs.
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
public final class TaiYiMainScreenLambda10 extends Lambda implements Function2 {
    /**
     * Wrapped by TaiYiMainScreenLambdas.lambda10; its key there, -938802719, must stay equal to
     * the trace key below.
     */
    public static final TaiYiMainScreenLambda10 INSTANCE = new TaiYiMainScreenLambda10();

    public TaiYiMainScreenLambda10() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Drawing is skipped only when i & 11 equals 2 and composer.getSkipping() is true; composer.skipToGroupEnd() then
        // runs instead.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-938802719, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-10.<anonymous> (TaiYiMainScreen.kt:284)");
        }
        // TaiYiMainScreenLambda8 shows the same taiYiText270 resource; the two differ in key and
        // trace label.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText270, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
