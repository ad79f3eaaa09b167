package unnamed;

import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.PlatformSpanStyle;

public abstract class LerpUtils {
    public static final hr0 createStyle(PlatformSpanStyle ellipsize, PlatformParagraphStyle hyphens) {
        return new hr0(ellipsize, hyphens);
    }

    public static final PlatformParagraphStyle lerpStyle(PlatformParagraphStyle start, PlatformParagraphStyle stop, float fraction) {
        // When both ends share the same c() flag, start is returned unchanged and no interpolation
        // happens.
        if (start.c() == stop.c()) {
            return start;
        }
        int emojiMode = ((jH) GK0.d(jH.c(start.b()), jH.c(stop.b()), fraction)).i();
        boolean booleanValue = ((Boolean) GK0.d(Boolean.valueOf(start.c()), Boolean.valueOf(stop.c()), fraction)).booleanValue();
        return new PlatformParagraphStyle(emojiMode, booleanValue, null);
    }

    /**
     * Always returns start, whatever the fraction.
     */
    public static final PlatformSpanStyle lerpSnapped(PlatformSpanStyle start, PlatformSpanStyle stop, float fraction) {
        return start;
    }
}
