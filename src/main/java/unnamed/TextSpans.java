/*
 * Slices the annotated text of a text field around positions derived from its h() value; the
 * slices keep their styles.
 */
package unnamed;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;

public abstract class TextSpans {
    public static final AnnotatedString nextChars(TextFieldValue fieldValue, int i) {
        // The end is clamped to the text length. With length 10, start 8 and i 5, min(13, 10) =
        // 10, so two characters are returned.
        return fieldValue.getAnnotatedString().subSequence(pT0.k(fieldValue.h()), Math.min(pT0.k(fieldValue.h()) + i, fieldValue.getText().length()));
    }

    public static final AnnotatedString previousChars(TextFieldValue fieldValue, int i) {
        // The start is clamped at 0, so asking for more characters than exist returns everything
        // before the position.
        return fieldValue.getAnnotatedString().subSequence(Math.max(0, pT0.l(fieldValue.h()) - i), pT0.l(fieldValue.h()));
    }

    public static final AnnotatedString selectedText(TextFieldValue fieldValue) {
        return fieldValue.getAnnotatedString().o(fieldValue.h());
    }
}
