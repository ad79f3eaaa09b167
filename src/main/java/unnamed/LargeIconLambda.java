/*
 * Draws a single 48-unit filled person icon with no description, tinted with the theme's
 * onBackground color, and emits no layout of its own. The generic invoke unboxes its arguments and
 * calls the typed invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LargeIconLambda extends Lambda implements Function2 {
    public static final LargeIconLambda INSTANCE = new LargeIconLambda();

    public LargeIconLambda() {
        // Arity 2 matches the Composer and int that the typed invoke receives.
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When i masked by 11 gives 2 and the composer may skip, the icon is left as it was.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1841054471, i, -1, "example.demo.ui.persona.ComposableSingletons$PersonaListScreenKt.lambda-2.<anonymous> (PersonaListScreen.kt:134)");
        }
        ImageVector icon = PersonKt.getPerson(Icons.INSTANCE.getDefault());
        // The tint is read from the theme's color scheme on every composition, so it follows theme
        // changes.
        long colorSecondary = ColorSchemeKt.getOnBackground_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
        // Mask 0 means the modifier and the tint are both used as passed.
        IconKt.Icon_ww6aTOc(icon, null, SizeKt.size_3ABfNKs(Modifier.Companion, 48.0f), colorSecondary, composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
