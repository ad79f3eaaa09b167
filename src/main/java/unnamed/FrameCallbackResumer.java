/*
 * Choreographer frame callback that completes one pending withFrameNanos call. When the frame
 * arrives, it runs the block with the frame time in nanoseconds and resumes the suspended
 * continuation with the outcome.
 */
package unnamed;

import android.view.Choreographer;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class FrameCallbackResumer implements Choreographer.FrameCallback {
    public final CancellableContinuation continuation;
    public final ChoreographerFrameClock clock;
    public final Function1 block;

    public FrameCallbackResumer(CancellableContinuation continuation, ChoreographerFrameClock clock, Function1 block) {
        this.continuation = continuation;
        this.clock = clock;
        this.block = block;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Continuation continuation = this.continuation;
        Function1 function1 = this.block;
        Object result;
        // An exception thrown by the block is caught and wrapped as a failure result, so the
        // waiting coroutine resumes by rethrowing it instead of the exception escaping into the
        // choreographer's frame loop.
        try {
            result = function1.invoke(Long.valueOf(frameTimeNanos));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        continuation.resumeWith(result);
    }
}
