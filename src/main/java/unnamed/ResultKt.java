/*
 * Builds a Result.Failure from a non-null throwable. throwOnFailure throws a failure's stored
 * exception and returns normally for any other value.
 */
package unnamed;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResultKt {
    public static final <R> Object failure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    public static final void throwOnFailure(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                // This throw is caught just below and routed through rethrow. That throws the same
                // object again, so checked exceptions also escape the method.
                throw ((Result.Failure) obj).exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
