package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

/* compiled from: RealNameScreen.kt */
public final class ErrorMessageText extends Lambda implements Function2 {
    /**
     * This is always the non-null, localized message passed down from AnimatedErrorContent. The
     * shown code creates this class nowhere else.
     */
    public final String message;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Draws the error message inside the surface, using a theme color and padding of 16 and 10.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.t()) {
            if (ComposerKt.G()) {
                ComposerKt.S(-1250218283, i, -1, "chat.anai.app.ui.realname.RealNameScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RealNameScreen.kt:173)");
            }
            long textColor = MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).G();
            TextStyle c = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).c();
            // The padding sits on the text, not on the surface, so the colored box still spans the
            // full width.
            Modifier padding = PaddingKt.j(Modifier.Companion, Dp.h((float) 16), Dp.h((float) 10));
            String str = this.message;
            TextKt.Text__4IGK_g(str, padding, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, composer, 48, 0, 65528);
            if (ComposerKt.G()) {
                ComposerKt.R();
            }
        } else {
            composer.A();
        }
    }

    public ErrorMessageText(String str) {
        super(2);
        this.message = str;
    }
}
