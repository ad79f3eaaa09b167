/*
 * Holds a main content string plus an ordered list of name/value parameters, and renders them in
 * header style: the content, then "; name=value" for each parameter in list order. A value goes in
 * quoted form only when HeaderUtils.needQuote reports it needs quoting. findParameter scans the
 * same list, so the order of the list decides which of several same-named parameters is found.
 */
package unnamed;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class ContentType {

    public static final Companion Companion = new Companion(null);
    public final String content;

    public final List<Parameter> parameters;

    public ContentType(String str, List<Parameter> list) {
        this.content = str;
        this.parameters = list;
    }

    public final String getContent() {
        return this.content;
    }

    public final List<Parameter> getParameters() {
        return this.parameters;
    }

    /** Returns the value of the first parameter whose name matches, ignoring case. */
    public final String findParameter(String str) {
        // getLastIndex is size minus one, so an empty list gives -1, the loop is skipped and null
        // is returned.
        int lastIndex = CollectionsKt.getLastIndex(this.parameters);
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                Parameter parameter = this.parameters.get(i);
                // The scan runs from index 0, so when names repeat the earliest parameter's value
                // is returned.
                if (StringIntrinsics.equals(parameter.getName(), str, true)) {
                    return parameter.getValue();
                }
                if (i == lastIndex) {
                    return null;
                }
                i++;
            }
        }
        return null;
    }

    public String toString() {
        // With no parameters the content comes back as is, with no trailing separator.
        if (this.parameters.isEmpty()) {
            return this.content;
        }
        int length = this.content.length();
        int sum = 0;
        for (Parameter parameter : this.parameters) {
            // The 3 covers "; " and "=" per parameter. For "text/plain" with charset=utf-8 the
            // capacity is 10 + (7 + 5 + 3) = 25, the exact length of "text/plain; charset=utf-8".
            // Quoting can make the text longer than this hint, and the builder then grows.
            sum += parameter.getName().length() + parameter.getValue().length() + 3;
        }
        int i = length + sum;
        StringBuilder builder = new StringBuilder(i);
        builder.append(this.content);
        int lastIndex = CollectionsKt.getLastIndex(this.parameters);
        if (0 <= lastIndex) {
            int index = 0;
            while (true) {
                Parameter p = this.parameters.get(index);
                builder.append("; ");
                builder.append(p.getName());
                builder.append("=");
                String str = p.getValue();
                // Only values are checked for quoting; names are appended unchanged.
                if (HeaderUtils.needQuote(str)) {
                    builder.append(HeaderUtils.quote(str));
                } else {
                    builder.append(str);
                }
                if (index == lastIndex) {
                    break;
                }
                index++;
            }
        }
        return builder.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
