/*
 * Renders string resource taiYiText700 as one text element in a Compose composition. The untyped
 * invoke unboxes and forwards to the typed invoke. That method skips or draws, wrapping the draw
 * in trace events while tracing is active.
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
public final class TaiYiMainScreenLambda19 extends Lambda implements Function2 {
    /**
     * Wrapped by TaiYiMainScreenLambdas.lambda19 with key -105888039.
     */
    public static final TaiYiMainScreenLambda19 INSTANCE = new TaiYiMainScreenLambda19();

    public TaiYiMainScreenLambda19() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only for i & 11 equal to 2 with the composer skipping; for example i = 1 always
        // draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-105888039, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-19.<anonymous> (TaiYiMainScreen.kt:700)");
        }
        // Draws taiYiText700 with every other option left null, zero or false.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText700, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
