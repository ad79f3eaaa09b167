/*
 * Renders string resource taiYiText304 as one text element. The typed invoke, reached through the
 * untyped one, either ends the group early or draws the resolved string. Trace start and end
 * surround the draw while tracing is active.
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
public final class TaiYiMainScreenLambda15 extends Lambda implements Function2 {
    /**
     * Shared; held by TaiYiMainScreenLambdas.lambda15 under key 2146914052.
     */
    public static final TaiYiMainScreenLambda15 INSTANCE = new TaiYiMainScreenLambda15();

    public TaiYiMainScreenLambda15() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Bit 3 counts too: i = 10 gives 10 & 11 = 10, so drawing goes ahead even if composer.getSkipping()
        // is true.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Both trace calls check isTraceInProgress separately, so each is left out when tracing is
        // off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2146914052, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-15.<anonymous> (TaiYiMainScreen.kt:369)");
        }
        // Same taiYiText304 resource as TaiYiMainScreenLambda12, drawn under another key.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText304, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
