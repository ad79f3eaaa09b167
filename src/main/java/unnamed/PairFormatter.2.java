/*
 * Renders one pair of strings as a key-value fragment: the first component in double quotes, a
 * colon, then the second component unquoted, e.g. (id, 42) becomes "id":42.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairFormatter extends Lambda implements Function1<Pair, CharSequence> {
    public static final PairFormatter INSTANCE = new PairFormatter();

    public PairFormatter() {
        super(1);
    }

    public final CharSequence format(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        // Null components print as null; non-String ones throw ClassCastException.
        return '\"' + ((String) pair.component1()) + "\":" + ((String) pair.component2());
    }

    @Override
    public CharSequence invoke(Pair pair) {
        return format(pair);
    }
}
