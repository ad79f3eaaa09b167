/*
 * Fills a row-scoped slot with the localized R.string.highlightedActionLabel in the theme's
 * labelSmall typography and error color. Both are passed to TextKt.Text__4IGK_g, with the
 * remaining text arguments at their defaults.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.MaterialTheme;

public final class TypographyTextLambda extends Lambda implements Function3 {
    public static final TypographyTextLambda INSTANCE = new TypographyTextLambda();

    public TypographyTextLambda() {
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
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearTextButton");
        // Skips only if flags & 81 is exactly 16 and the composer is skipping. So i = 16 skips,
        // while i = 80 masks to 80 and recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1920017145, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-10.<anonymous> (CreatePersonaWizard.kt:687)");
        }
        String text = StringResources_androidKt.stringResource(R.string.highlightedActionLabel, composer, 0);
        MaterialTheme appTheme = MaterialTheme.INSTANCE;
        int themeChanged = MaterialTheme.$stable;
        // Theme values are read through the composer, so a theme change yields the new labelSmall
        // style and error color on the next composition.
        TextStyle textStyle = appTheme.getTypography(composer, themeChanged).getLabelSmall();
        // The error color is passed as its own argument next to labelSmall, so the text takes the
        // error color whatever color the style itself carries.
        TextKt.Text__4IGK_g(text, null, ColorSchemeKt.getError_0d7_KjU(appTheme.getColorScheme(composer, themeChanged)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
