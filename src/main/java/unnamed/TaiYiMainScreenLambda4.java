/*
 * Displays string resource taiYiText223 as a single text element. Calls pass from the untyped
 * invoke, which casts and unboxes, to the typed invoke. That method skips the group or resolves
 * and draws the string with optional trace events.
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
public final class TaiYiMainScreenLambda4 extends Lambda implements Function2 {
    /**
     * Shared; TaiYiMainScreenLambdas.lambda4 wraps it with key 1840558588.
     */
    public static final TaiYiMainScreenLambda4 INSTANCE = new TaiYiMainScreenLambda4();

    public TaiYiMainScreenLambda4() {
        // Arity 2 matches the two arguments of Function2.
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // composer.getSkipping() is called only when i & 11 equals 2; otherwise the text is always drawn.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1840558588, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-4.<anonymous> (TaiYiMainScreen.kt:223)");
        }
        // Draws taiYiText223 with every other option null, zero or false, except the trailing
        // 131070.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText223, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
