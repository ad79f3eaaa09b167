/*
 * Renders string resource taiYiText764 as a single text element. The untyped invoke converts its
 * arguments and defers to the typed invoke. That method skips the group or draws the resolved
 * string, tracing the draw only when tracing is on.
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
public final class TaiYiMainScreenLambda21 extends Lambda implements Function2 {
    /**
     * TaiYiMainScreenLambdas.lambda21 wraps this instance under key -514108862.
     */
    public static final TaiYiMainScreenLambda21 INSTANCE = new TaiYiMainScreenLambda21();

    public TaiYiMainScreenLambda21() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        // Returns Unit.INSTANCE in every case, including the skipped path.
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 2 with getSkipping() true jumps to the group end; nothing is drawn or traced.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-514108862, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-21.<anonymous> (TaiYiMainScreen.kt:764)");
        }
        // Resolves taiYiText764 through the composer before drawing it.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText764, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
