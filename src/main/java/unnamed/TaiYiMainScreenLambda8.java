/*
 * Shows string resource taiYiText270 as a single text element. The untyped invoke unboxes the
 * flags and calls the typed invoke. That method may skip the group or draws the resolved string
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
public final class TaiYiMainScreenLambda8 extends Lambda implements Function2 {
    /**
     * Wrapped by TaiYiMainScreenLambdas.lambda8 with key 1615457272.
     */
    public static final TaiYiMainScreenLambda8 INSTANCE = new TaiYiMainScreenLambda8();

    public TaiYiMainScreenLambda8() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // Non-Composer or non-Number arguments fail here with ClassCastException.
        invoke((Composer) composer, ((Number) num).intValue());
        // Always returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 2 draws only if getSkipping() returns false.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1615457272, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-8.<anonymous> (TaiYiMainScreen.kt:270)");
        }
        // Same taiYiText270 as TaiYiMainScreenLambda10, under key 1615457272 instead of
        // -938802719.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText270, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
