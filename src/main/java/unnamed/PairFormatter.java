/*
 * Singleton function used by EnvelopeCodec.joinPairs to turn each key/value Pair into one JSON
 * member.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairFormatter extends Lambda implements Function1 {
    public static final PairFormatter INSTANCE;

    public PairFormatter() {
        super(1);
    }

    public final CharSequence format(Pair pair) {
        Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
        String k = (String)pair.component1();
        String v = (String)pair.component2();
        // The key is quoted but not escaped and the value goes in verbatim, so values must already
        // be encoded: ("seq", "7") gives "seq":7.
        return "\"" + k + "\":" + v;
    }

    @Override
    public Object invoke(Object o) {
        return format((Pair) o);
    }

    static {
        INSTANCE = new PairFormatter();
    }
}
