/*
 * Supplies icon content: the filled Close vector with the localized R.string.smallIconDescription,
 * sized to 16 dp by a size modifier. Both are passed to IconKt.Icon_ww6aTOc.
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

public final class PaddedIconLambda extends Lambda implements Function2 {
    public static final PaddedIconLambda INSTANCE = new PaddedIconLambda();

    public PaddedIconLambda() {
        // Arity 2 covers the composer and the change flags.
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when flags & 11 equals 2 and the composer allows skipping. So i = 2 skips,
        // while i = 3 or i = 10 recomposes.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1888258600, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-11.<anonymous> (CreatePersonaWizard.kt:761)");
        }
        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.smallIconDescription, composer, 0), SizeKt.size_3ABfNKs(androidx.compose.ui.Modifier.Companion, 16f), 0L, composer, 384, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Bridge that Compose calls. The second argument must be a Number, and returning Unit
     * satisfies Function2.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
