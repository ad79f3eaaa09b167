/*
 * Supplies icon content: the filled Close vector with the localized
 * R.string.wizardIconDescription, handed to IconKt.Icon_ww6aTOc without a modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

public final class PersonaIconLambda2 extends Lambda implements Function2 {
    public static final PersonaIconLambda2 INSTANCE = new PersonaIconLambda2();

    public PersonaIconLambda2() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // Skips when flags & 11 equals 2 and the composer allows skipping. For example, i = 2
        // skips, while i = 10 masks to 10 and recomposes.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1832298004, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-3.<anonymous> (CreatePersonaWizard.kt:233)");
        }
        // The description is resolved through the composer on each run, so it follows the current
        // configuration's resources.
        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.wizardIconDescription, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Bridge for Compose's untyped call: it casts the composer, unboxes the Number flags and
     * returns Unit.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
