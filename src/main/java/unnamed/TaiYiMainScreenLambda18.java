/*
 * Displays string resource taiYiText680 as a single text element. Calls come in through the
 * untyped invoke and go to the typed invoke. That method either skips the group or resolves and
 * draws the string between optional trace events.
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
public final class TaiYiMainScreenLambda18 extends Lambda implements Function2 {
    /**
     * Shared instance; TaiYiMainScreenLambdas.lambda18 uses key -1136775006.
     */
    public static final TaiYiMainScreenLambda18 INSTANCE = new TaiYiMainScreenLambda18();

    public TaiYiMainScreenLambda18() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // i = 14 gives 14 & 11 = 10, so the text is drawn.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // S and R are both gated by ComposerKt.isTraceInProgress().
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1136775006, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-18.<anonymous> (TaiYiMainScreen.kt:680)");
        }
        // Resolves taiYiText680 through the composer and draws it, with all other options null,
        // zero or false besides the trailing 131070.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText680, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
