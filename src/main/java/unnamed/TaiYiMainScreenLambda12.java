/*
 * Draws string resource taiYiText304 as a single text element. The untyped invoke unboxes the flag
 * argument and delegates to the typed invoke. That method returns early on a skip and otherwise
 * resolves and draws the string between optional trace calls.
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
public final class TaiYiMainScreenLambda12 extends Lambda implements Function2 {
    /**
     * Registered by TaiYiMainScreenLambdas.lambda12 with key -37897998.
     */
    public static final TaiYiMainScreenLambda12 INSTANCE = new TaiYiMainScreenLambda12();

    public TaiYiMainScreenLambda12() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 6 gives 6 & 11 = 2, so it can skip just as i = 2 does.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // S and R run only when ComposerKt.isTraceInProgress() is true.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-37897998, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-12.<anonymous> (TaiYiMainScreen.kt:304)");
        }
        // TaiYiMainScreenLambda15 draws this same taiYiText304 resource under its own key.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText304, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
