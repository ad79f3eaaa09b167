/*
 * Fills a row-scoped slot with the localized R.string.secondaryActionLabel, passed to
 * TextKt.Text__4IGK_g with no style and all other text arguments at their defaults.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.RowScope;

public final class TextLambda2 extends Lambda implements Function3 {
    public static final TextLambda2 INSTANCE = new TextLambda2();

    public TextLambda2() {
        super(3);
    }

    /**
     * Bridge that Compose calls. The third argument must be a Number, and Unit is returned as
     * Function3's result.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        // Throws if the row scope is null, and the message names the receiver
        // $this$LinearTextButton.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearTextButton");
        // Skips only when the flags masked by 81 equal exactly 16 and the composer allows
        // skipping. So i = 16 skips, while i = 17 masks to 17 and recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1362243599, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-15.<anonymous> (CreatePersonaWizard.kt:1177)");
        }
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.secondaryActionLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
