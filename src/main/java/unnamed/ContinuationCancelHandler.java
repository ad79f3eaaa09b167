/*
 * Job completion handler that cancels a CancellableContinuation when its parent job is cancelled,
 * using the cause the continuation derives from that job.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;

import kotlin.Unit;

public final class ContinuationCancelHandler extends JobCancellingNode {
    public final CancellableContinuationImpl continuation;

    public ContinuationCancelHandler(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    /**
     * The throwable passed in is ignored; the cause comes from getJob() through
     * getContinuationCancellationCause.
     */
    @Override
    public void invoke(Throwable th) {
        CancellableContinuationImpl cancellableContinuation = this.continuation;
        cancellableContinuation.parentCancelled(cancellableContinuation.getContinuationCancellationCause(getJob()));
    }
}
