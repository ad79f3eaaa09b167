/*
 * Fills a row-scoped button slot with the R.string.mainButtonLabel text in the current
 * MaterialTheme's labelLarge typography. Both are handed to TextKt.Text__4IGK_g, with all other
 * text arguments at their defaults.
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

public final class LinearButtonTextLambda extends Lambda implements Function3 {
    public static final LinearButtonTextLambda INSTANCE = new LinearButtonTextLambda();

    public LinearButtonTextLambda() {
        super(3);
    }

    /**
     * Bridge for Compose's untyped call: it casts the scope and composer, unboxes the Number flags
     * and returns Unit.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearButton");
        // Skipping needs bit 4 set and bits 0 and 6 clear. For example, i = 16 masks to 16 and
        // skips, while i = 80 masks to 80 and recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing brackets the body only while a trace is running. The skip path returns before
        // the start call, so no end call is left unmatched.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(317658105, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-2.<anonymous> (CreatePersonaWizard.kt:217)");
        }
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.mainButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
