/*
 * Draws string resource taiYiText175 as one text element. The untyped invoke unboxes the flags for
 * the typed invoke. That method returns early on a skip and otherwise draws the resolved string
 * between optional trace events.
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
public final class TaiYiMainScreenLambda3 extends Lambda implements Function2 {
    /**
     * Held by TaiYiMainScreenLambdas.lambda3 under key -1340709617.
     */
    public static final TaiYiMainScreenLambda3 INSTANCE = new TaiYiMainScreenLambda3();

    public TaiYiMainScreenLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 11 gives 11 & 11 = 11, so this draws.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1340709617, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-3.<anonymous> (TaiYiMainScreen.kt:175)");
        }
        // TaiYiMainScreenLambda6 shows this same taiYiText175 under another key and trace label.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText175, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
