/*
 * Returns a new ThreadLocal with no initial value, so get() yields null until set.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class ThreadLocalFactory {
    public static final ThreadLocal createThreadLocal(Symbol initializer) {
        return new ThreadLocal<>();
    }
}
