/*
 * Renders the string resource taiYiText161 as a single text element inside a Compose composition.
 * The untyped invoke casts and unboxes its two arguments and hands them to the typed invoke. The
 * typed invoke either skips the group or draws the text, with optional trace events around the
 * draw.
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
public final class TaiYiMainScreenLambda1 extends Lambda implements Function2 {
    /**
     * Single stateless instance; TaiYiMainScreenLambdas.lambda1 wraps it under key -1878926445.
     */
    public static final TaiYiMainScreenLambda1 INSTANCE = new TaiYiMainScreenLambda1();

    public TaiYiMainScreenLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // With i = 2 the mask test holds, so the text is drawn again only while
        // composer.getSkipping() is false.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1878926445, i, -1, "chat.anai.app.ui.taiyi.ComposableSingletons$TaiYiMainScreenKt.lambda-1.<anonymous> (TaiYiMainScreen.kt:161)");
        }
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.taiYiText161, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
