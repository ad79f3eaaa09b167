/*
 * Fills a row-scoped button slot with one localized label. R.string.mainButtonLabel is resolved
 * through the composer and passed to TextKt.Text__4IGK_g, with every other text argument left at
 * its default.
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

public final class LinearButtonLabelLambda extends Lambda implements Function3 {
    public static final LinearButtonLabelLambda INSTANCE = new LinearButtonLabelLambda();

    public LinearButtonLabelLambda() {
        super(3);
    }

    /**
     * Bridge that Compose calls. The third argument must be a Number, and returning Unit satisfies
     * Function3's return type.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        // Throws at once if the row scope is null.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearButton");
        // Skips only when the flags masked by 81 equal exactly 16 and the composer allows
        // skipping. For example, i = 16 gives 16 and skips, while i = 17 gives 17 and recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1070557612, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-9.<anonymous> (CreatePersonaWizard.kt:604)");
        }
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.mainButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
