/*
 * Turns a string into the decimal text of its hashCode(), e.g. "a" becomes "97"; buildPrompt hands
 * INSTANCE to joinToString so each prompt input becomes one cache-key segment.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HashKeyMapper extends Lambda implements Function1 {
    public static final HashKeyMapper INSTANCE = new HashKeyMapper();

    public HashKeyMapper() {
        super(1);
    }

    public final CharSequence hashOf(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return String.valueOf(it.hashCode());
    }

    @Override
    public Object invoke(Object p1) {
        return hashOf((String) p1);
    }
}
