/*
 * Supplies icon content: the filled Close vector with the localized
 * R.string.wizardIconDescription, passed to IconKt.Icon_ww6aTOc with no modifier.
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

public final class PersonaIconLambda extends Lambda implements Function2 {
    public static final PersonaIconLambda INSTANCE = new PersonaIconLambda();

    public PersonaIconLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // Reuses earlier output only if flags & 11 is 2 and the composer is skipping. For example,
        // i = 2 skips, i = 6 also masks to 2 and skips, and i = 3 recomposes.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and end share one condition, and the skip path exits before both, so they
        // stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-33308149, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-1.<anonymous> (CreatePersonaWizard.kt:179)");
        }
        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.wizardIconDescription, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
