/*
 * Supplies a row-scoped button's content as the localized R.string.stepButtonLabel in the theme's
 * labelLarge style. It is passed to TextKt.Text__4IGK_g with the remaining text arguments at their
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

public final class LinearButtonTitleLambda extends Lambda implements Function3 {
    public static final LinearButtonTitleLambda INSTANCE = new LinearButtonTitleLambda();

    public LinearButtonTitleLambda() {
        super(3);
    }

    /**
     * Bridge that Compose calls. The third argument must be a boxed Number, which is unboxed
     * before the typed invoke runs, and Unit is the required Function3 result.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        // Throws before rendering if the row scope is null.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearButton");
        // The mask 81 keeps bits 0, 4 and 6 of the flags, and skipping needs exactly bit 4 among
        // them. So i = 16 skips, while i = 64 + 16 = 80 recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(953214171, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-5.<anonymous> (CreatePersonaWizard.kt:416)");
        }
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.stepButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getLabelLarge(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
