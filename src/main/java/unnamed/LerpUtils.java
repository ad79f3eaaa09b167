package unnamed;

import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.SpanStyleKt;

import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.PlatformSpanStyle;

public abstract class LerpUtils {
    public static final PlatformTextStyle createStyle(PlatformSpanStyle ellipsize, PlatformParagraphStyle hyphens) {
        return new PlatformTextStyle(ellipsize, hyphens);
    }

    public static final PlatformParagraphStyle lerpStyle(PlatformParagraphStyle start, PlatformParagraphStyle stop, float fraction) {
        // When both ends share the same c() flag, start is returned unchanged and no interpolation
        // happens.
        if (start.c() == stop.c()) {
            return start;
        }
        int emojiMode = ((EmojiSupportMatch) SpanStyleKt.d(EmojiSupportMatch.c(start.b()), EmojiSupportMatch.c(stop.b()), fraction)).i();
        boolean booleanValue = ((Boolean) SpanStyleKt.d(Boolean.valueOf(start.c()), Boolean.valueOf(stop.c()), fraction)).booleanValue();
        return new PlatformParagraphStyle(emojiMode, booleanValue, null);
    }

    /**
     * Always returns start, whatever the fraction.
     */
    public static final PlatformSpanStyle lerpSnapped(PlatformSpanStyle start, PlatformSpanStyle stop, float fraction) {
        return start;
    }
}
