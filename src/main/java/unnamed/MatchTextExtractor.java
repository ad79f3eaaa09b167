/*
 * A one-argument function object that maps a regex match to the text of its first capture group.
 * WordParagraphText maps each run match through it. The Object overload casts, so any argument
 * that is not a MatchResult fails there.
 */
package unnamed;

import kotlin.text.MatchResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MatchTextExtractor extends Lambda implements Function1 {
    public static final MatchTextExtractor INSTANCE = new MatchTextExtractor();

    public MatchTextExtractor() {
        super(1);
    }

    /**
     * Takes element 1 of m.getGroupValues(), so patterns used with this need one capture group.
     */
    public final String invoke(MatchResult m) {
        Intrinsics.checkNotNullParameter(m, "m");
        return m.getGroupValues().get(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((MatchResult) o);
    }
}
