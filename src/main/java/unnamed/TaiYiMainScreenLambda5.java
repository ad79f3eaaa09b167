/*
 * Renders string resource taiYiText227 as one text element. The typed invoke, called by the
 * untyped one, skips the group when asked or resolves and draws the string. Tracing surrounds the
 * draw only while tracing is active.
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
public final class TaiYiMainScreenLambda5 extends Lambda implements Function2 {
    /**
     * TaiYiMainScreenLambdas.lambda5 wraps this instance under key 1276092453.
     */
    public static final TaiYiMainScreenLambda5 INSTANCE = new TaiYiMainScreenLambda5();

    public TaiYiMainScreenLambda5() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        // A composer that is not a Composer, or a num that is not a Number, throws ClassCastException; a
        // null num throws NullPointerException.
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 2 draws if getSkipping() is false; i = 18 gives 18 & 11 = 2 and behaves the same
        // way.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1276092453, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-5.<anonymous> (TaiYiMainScreen.kt:227)");
        }
        // Resolves taiYiText227 through the composer, then draws it.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText227, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
