/*
 * Supplies icon content: the filled Close vector plus the localized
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

public final class PersonaIconLambda3 extends Lambda implements Function2 {
    public static final PersonaIconLambda3 INSTANCE = new PersonaIconLambda3();

    public PersonaIconLambda3() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // Only flags whose bits 0, 1 and 3 read exactly as bit 1 set allow a skip. So i = 2 or i =
        // 6 skips when the composer permits, while i = 3 recomposes.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is active, and the early return comes first, so the end
        // call always matches a start.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2080736959, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-4.<anonymous> (CreatePersonaWizard.kt:378)");
        }
        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.wizardIconDescription, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Untyped bridge: the second argument must be a Number, and returning Unit satisfies
     * Function2.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
