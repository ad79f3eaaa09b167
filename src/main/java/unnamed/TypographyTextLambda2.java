/*
 * Fills a row-scoped slot with the localized R.string.accentActionLabel, styled with the theme's
 * labelSmall typography and colored with its error color. Both go to TextKt.Text__4IGK_g, and the
 * other text arguments stay at their defaults.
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

public final class TypographyTextLambda2 extends Lambda implements Function3 {
    public static final TypographyTextLambda2 INSTANCE = new TypographyTextLambda2();

    public TypographyTextLambda2() {
        super(3);
    }

    /**
     * Bridge that Compose calls. The third argument must be a boxed Number, and Unit is the
     * required Function3 result.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearTextButton");
        // Reuses earlier output only when flags & 81 equals 16 and the composer allows skipping.
        // So i = 16 skips, and i = 17 masks to 17 and recomposes.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(113266300, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-13.<anonymous> (CreatePersonaWizard.kt:1003)");
        }
        String text = StringResources_androidKt.stringResource(R.string.accentActionLabel, composer, 0);
        MaterialTheme appTheme = MaterialTheme.INSTANCE;
        int themeChanged = MaterialTheme.$stable;
        // Both theme reads use the same composer and stability flag, so the style and color come
        // from the theme active in this composition.
        TextStyle textStyle = appTheme.getTypography(composer, themeChanged).getLabelSmall();
        // The separate color argument carries the error color and overrides any color inside
        // labelSmall. The style argument supplies the rest of the text appearance.
        TextKt.Text__4IGK_g(text, null, ColorSchemeKt.getError_0d7_KjU(appTheme.getColorScheme(composer, themeChanged)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
