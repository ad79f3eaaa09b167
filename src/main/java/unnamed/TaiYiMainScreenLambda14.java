/*
 * Draws string resource taiYiText300 as a single text element. The untyped invoke casts and
 * unboxes, then the typed invoke skips the group or resolves and draws the string, tracing only
 * when tracing is on.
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
public final class TaiYiMainScreenLambda14 extends Lambda implements Function2 {
    /**
     * TaiYiMainScreenLambdas.lambda14 wraps this instance under key -1583587109.
     */
    public static final TaiYiMainScreenLambda14 INSTANCE = new TaiYiMainScreenLambda14();

    public TaiYiMainScreenLambda14() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 7 gives 7 & 11 = 3, so no skip takes place.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1583587109, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-14.<anonymous> (TaiYiMainScreen.kt:365)");
        }
        // TaiYiMainScreenLambda11 shows this same taiYiText300; keys and trace labels differ.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText300, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
