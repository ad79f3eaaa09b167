/*
 * Helpers for assembling SQL text with bind placeholders, plus a shared empty string array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class SqlUtils {
    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static final void appendPlaceholders(StringBuilder builder, int count) {
        Intrinsics.checkNotNullParameter(builder, "builder");

        // For example, count 3 appends "?,?,?" with no trailing comma. A count of 0 or less
        // appends nothing.
        for(int index = 0; index < count; ++index) {
            builder.append("?");
            if (index < count - 1) {
                builder.append(",");
            }
        }

    }

    public static final StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

}
