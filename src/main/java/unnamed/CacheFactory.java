/*
 * Builds a uN from the context by way of t6 and v6.a.
 */
package unnamed;

import android.content.Context;

public abstract class CacheFactory {
    public static final tN.b createCache(Context context) {
        return new uN(new t6(context), v6.a(context), null, null, null, 28, null);
    }
}
