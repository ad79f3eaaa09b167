/*
 * Renders one error message as small body text in the theme's on-error-container color, padded 16
 * horizontally and 10 vertically. It is the content of the error Surface built by
 * AnimatedErrorContent, and the text is fixed at construction.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: RealNameScreen.kt */
public final class ErrorMessageText extends Lambda implements Function2 {
    public final String message;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body is skipped only when the change flags masked with 11 equal 2 and the composer
        // reports that it may skip. Otherwise the text is laid out again with the current theme
        // colors.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1250218283, i, -1, "chat.anai.app.ui.realname.RealNameScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealNameScreen.kt:173)");
            }
            long textColor = ColorSchemeKt.getOnErrorContainer_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
            TextStyle c = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall();
            // The padding keeps the text away from the rounded edges of the surrounding Surface.
            Modifier padding = PaddingKt.padding_VpY3zN4(Modifier.Companion, 16.0f, 10.0f);
            String str = this.message;
            TextKt.Text__4IGK_g(str, padding, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, composer, 48, 0, 65528);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    public ErrorMessageText(String message) {
        super(2);
        this.message = message;
    }
}
