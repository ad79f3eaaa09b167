/*
 * Fills a row-scoped button slot with R.string.outlinedStepButtonLabel in the theme's labelLarge
 * typography. Both are passed to TextKt.Text__4IGK_g with all other text arguments at their
 * defaults.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class OutlinedButtonTextLambda extends Lambda implements Function3 {
    public static final OutlinedButtonTextLambda INSTANCE = new OutlinedButtonTextLambda();

    public OutlinedButtonTextLambda() {
        super(3);
    }

    /**
     * Untyped bridge: it casts the scope and composer, unboxes the Number flags, delegates to the
     * typed invoke and returns Unit.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearOutlinedButton");
        // Skips only when flags & 81 equals 16 while the composer is skipping. With i = 16 it
        // skips, and with i = 81 the masked value is 81, so it recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(889634079, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-6.<anonymous> (CreatePersonaWizard.kt:507)");
        }
        // Typography is read through the composer with MaterialTheme.$stable, so the current
        // theme's labelLarge applies at each composition.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.outlinedStepButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
