/*
 * Fills a row-scoped slot with the localized R.string.accentActionLabel in the theme's labelSmall
 * typography and error color. Both are handed to TextKt.Text__4IGK_g with every other text
 * argument at its default.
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

public final class TypographyTextLambda3 extends Lambda implements Function3 {
    public static final TypographyTextLambda3 INSTANCE = new TypographyTextLambda3();

    public TypographyTextLambda3() {
        super(3);
    }

    /**
     * Untyped bridge: it casts the scope and composer, unboxes the Number flags and returns Unit
     * once the typed invoke finishes.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearTextButton");
        // The mask 81 keeps bits 0, 4 and 6, and a skip needs exactly bit 4 among them while the
        // composer is skipping. So 16 skips and 81 recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-388472347, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-14.<anonymous> (CreatePersonaWizard.kt:1032)");
        }
        String text = StringResources_androidKt.stringResource(R.string.accentActionLabel, composer, 0);
        MaterialTheme appTheme = MaterialTheme.INSTANCE;
        int themeChanged = MaterialTheme.$stable;
        // Typography and color scheme are read through the composer, so changing the theme changes
        // this label's style and color on the next composition.
        TextStyle textStyle = appTheme.getTypography(composer, themeChanged).getLabelSmall();
        // The error color is given in the dedicated color argument and labelSmall in the style
        // argument. The explicit color decides the text color over the style's own.
        TextKt.Text__4IGK_g(text, null, ColorSchemeKt.getError_0d7_KjU(appTheme.getColorScheme(composer, themeChanged)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
