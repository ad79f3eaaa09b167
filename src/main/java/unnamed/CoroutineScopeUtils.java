/*
 * Hands the context element keyed by Nb0.a to oV0.a, then returns the empty coroutine context.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class CoroutineScopeUtils {
    public static final Object ensureActive(Ex continuation) {
        oV0.a(continuation.getContext().get(Nb0.a));
        return EmptyCoroutineContext.INSTANCE;
    }
}
