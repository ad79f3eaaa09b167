/*
 * Holds one shared Lazy whose value EmptySetProvider computes on first access.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazySets {
    public static final Lazy lazySet = LazyKt.lazy(EmptySetProvider.INSTANCE);

    public static final Lazy getLazySet() {
        return lazySet;
    }
}
