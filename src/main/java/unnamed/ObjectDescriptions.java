package unnamed;

/**
 * Helpers for generating object descriptions without failing if toString throws.
 */
public abstract class ObjectDescriptions {
    public static final String getSimpleClassName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    public static final String getIdentityHash(Object $this$identityHash) {
        return Integer.toHexString(System.identityHashCode($this$identityHash));
    }

    /**
     * DispatchedContinuation describes itself. Any other continuation gets toString plus its hex
     * identity hash, and falls back to the class name if toString throws, so describing never
     * fails.
     */
    public static final String describe(final Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return continuation.toString();
        }
        Object result;
        try {
            result = Result.b(continuation + "@" + getIdentityHash(continuation));
        } catch (Throwable e) {
            result = Result.b(ResultKt.createFailure(e));
        }
        // A failed Result means toString threw.
        if (Result.e(result) != null) {
            result = continuation.getClass().getName() + "@" + getIdentityHash(continuation);
        }
        return (String) result;
    }
}
