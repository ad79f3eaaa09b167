/*
 * startCoroutineCancellable builds an unintercepted coroutine from a two-argument suspend lambda,
 * intercepts it with the context's dispatcher and resumes it with Unit through the cancellable
 * path. resumeUnitSafely does the same resume for an existing continuation. If creating or
 * dispatching throws, resumeWithException hands the failure to the given completion and then
 * rethrows it unchecked through rethrow.
 */
package unnamed;

import kotlin.ResultKt;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Starts coroutines cancellably and reports start-up failures to the completion.
public abstract class CoroutineHelpers {
    /**
     * Resumes uCont with a failed Result and then throws th, so the caller sees it too; if
     * resumeWith itself throws, that throwable is the one rethrown.
     */
    public static final void resumeWithException(Continuation uCont, Throwable th) {
        try {
            Result.Companion companion = Result.Companion;
            uCont.resumeWith(ResultKt.createFailure(th));
            throw th;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * continuation is the one resumed, and uCont receives any failure.
     */
    public static final void resumeUnitSafely(Continuation continuation, Continuation uCont) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            DispatchedContinuationKt.resumeCancellableWith$default(intercepted, unit, null, 2, null);
        } catch (Throwable th) {
            resumeWithException(uCont, th);
        }
    }

    /**
     * function1, when non-null, is passed to resumeCancellableWith as the callback for
     * cancellation.
     */
    public static final void startCoroutineCancellable(Function2 function2, Object obj, Continuation continuation, Function1 function1) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function2, obj, continuation));
            Result.Companion companion = Result.Companion;
            Unit unit = Unit.INSTANCE;
            DispatchedContinuationKt.resumeCancellableWith(intercepted, unit, function1);
        } catch (Throwable th) {
            resumeWithException(continuation, th);
        }
    }

    /**
     * A set bit 4 in i means function1 was omitted, which becomes null.
     */
    public static void startCoroutineCancellable$default(Function2 function2, Object obj, Continuation continuation, Function1 function1, int i, Object obj2) {
        if ((i & 4) != 0) {
            function1 = null;
        }
        startCoroutineCancellable(function2, obj, continuation, function1);
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time; the RuntimeException return
        // type lets call sites write throw rethrow(x) so their path visibly ends.
        throw (T) thrown;
    }
}
