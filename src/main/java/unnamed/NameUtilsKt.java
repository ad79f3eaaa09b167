/*
 * Removes leading and trailing whitespace from a name; a name made only of whitespace becomes
 * empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NameUtilsKt {
    public static final String trimName(String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "fullName");
        return StringsKt.trim((CharSequence) fullName).toString();
    }
}
