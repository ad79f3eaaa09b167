/*
 * Fills a row-scoped button slot with one localized label, R.string.outlinedButtonLabel. The label
 * is handed unstyled to TextKt.Text__4IGK_g, and the other text arguments stay at their defaults.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class OutlinedButtonLabelLambda extends Lambda implements Function3 {
    public static final OutlinedButtonLabelLambda INSTANCE = new OutlinedButtonLabelLambda();

    public OutlinedButtonLabelLambda() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        // Throws if the row scope is null, and the message names the receiver
        // $this$LinearOutlinedButton.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearOutlinedButton");
        // Skips only when flags & 81 is exactly 16 and the composer allows it. So 16 skips and 17
        // recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // The start and end trace calls depend on the same check. The early skip return happens
        // before either one, so they stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1134119201, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-8.<anonymous> (CreatePersonaWizard.kt:601)");
        }
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.outlinedButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
