/*
 * Supplies the content of a text button as a stateless Compose lambda, shared through one
 * INSTANCE. Compose calls the generic three-argument invoke, which casts its arguments and
 * delegates to the typed invoke. That method skips composition when allowed, wraps the body in
 * trace events when tracing runs, and emits a Text showing one string resource.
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

public final class CreatePersonaWizardTextLambda extends Lambda implements Function3 {
    public static final CreatePersonaWizardTextLambda INSTANCE = new CreatePersonaWizardTextLambda();

    public CreatePersonaWizardTextLambda() {
        // Arity 3 matches Function3's scope, composer and change-flag arguments.
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the change flags so the typed overload can test them as bits.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearTextButton");
        // Skips when the flags allow it, leaving the previously composed label in place.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(825341553, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-12.<anonymous> (CreatePersonaWizard.kt:778)");
        }
        // The label is looked up from resources on every composition.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.textActionLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
