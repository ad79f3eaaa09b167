/*
 * Builds short debug descriptions of objects, falling back to the class name when a continuation's
 * toString fails.
 */
package unnamed;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Helpers for generating object descriptions without failing if toString throws.
 */
public abstract class ObjectDescriptions {
    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Hex form of System.identityHashCode, so any overridden hashCode is ignored.
     */
    public static final String getIdentityHash(Object $this$identityHash) {
        return Integer.toHexString(System.identityHashCode($this$identityHash));
    }

    public static final String describe(final Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        Object result;
        try {
            result = continuation + "@" + getIdentityHash(continuation);
        } catch (Throwable e) {
            // A throwing toString is caught and kept as a Result failure. The check below turns
            // that failure into the class's full name plus identity hash, such as Foo@1b6d3586.
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            result = continuation.getClass().getName() + "@" + getIdentityHash(continuation);
        }
        return (String) result;
    }
}
