/*
 * Cleans text by trimming it, and runs a regex replacement before the trim only when some line
 * appears to start with a digit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TextUtils {

    /**
     * True when the text starts with a digit or any line break is directly followed by a digit.
     */
    public static final boolean hasNumberedLine(String str) {
        // Empty input returns false here, before charAt(0) could throw.
        if (str.length() == 0) {
            return false;
        }
        if (Character.isDigit(str.charAt(0))) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // The i + 1 bound stops a trailing line break from reading past the end; in "a\r\n2"
            // the \r sees '\n', then the \n sees '2', giving true.
            if ((charAt == '\n' || charAt == '\r') && i + 1 < str.length() && Character.isDigit(str.charAt(i + 1))) {
                return true;
            }
        }
        return false;
    }

    public static final String cleanText(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        if (!hasNumberedLine(str)) {
            return StringsKt.trim(str).toString();
        }
        String replaced = new Regex("").replace(str, "");
        return StringsKt.trim(replaced).toString();
    }
}
