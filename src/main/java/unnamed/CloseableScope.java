/*
 * Adapts a CoroutineContext into a scope that also implements Closeable, so it can be shut down by
 * try-with-resources or any close-based cleanup.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import java.io.Closeable;

// Coroutine scope whose close() cancels the job of its context.
public final class CloseableScope implements Closeable, CoroutineScope {
    /**
     * Returned unchanged as the scope's context; close() has an effect only when it carries a Job.
     */
    public final CoroutineContext context;

    public CloseableScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public void close() {
        // Cancels the context's Job with a null cause, so a default cancellation exception is used
        // and the coroutines in this scope are cancelled.
        JobKt.cancel(getCoroutineContext(), (java.util.concurrent.CancellationException) null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
