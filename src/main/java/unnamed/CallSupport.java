/*
 * Prepares outgoing HTTP client calls. verify rejects requests that carry header names from the
 * library's unsafe list. createCallContext builds the coroutine context a call runs in, and ties a
 * fresh call job to the caller's job when the caller has one.
 */
package unnamed;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.http.UnsafeHeaderException;
import io.ktor.client.request.HttpRequestData;
import io.ktor.http.HttpHeaders;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobKt;
import io.ktor.util.AttributeKey;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import java.util.ArrayList;

public abstract class CallSupport {

    public final static CoroutineName callContextKey;

    public final static AttributeKey clientConfigKey;

    static {
        callContextKey = new CoroutineName("call-context");
        clientConfigKey = new AttributeKey<>("client-config");
    }

    public static final void verify(HttpRequestData request) {
        rejectReservedNames(request);
    }

    /**
     * Returns the engine context plus a new job whose parent is the given job, plus the
     * call-context name. The result is typed Object but is a CoroutineContext.
     */
    public static final Object createCallContext(HttpClientEngine engine, Job job, Continuation continuation) {
        Job asJob = JobKt.Job(job);
        CoroutineContext coroutineContext = engine.getCoroutineContext().plus(asJob).plus(callContextKey);
        CoroutineContext context = continuation.getContext();
        Job userJob = (Job) context.get(Job.Key);
        // 调用方协程所在的 Job 存在时,把调用 Job 与它的生命周期关联起来
        if (userJob != null) {
            // The two true flags make the handler run when the caller's job starts cancelling, and
            // at once if it already is. The returned handle is passed to the call job's own
            // completion handler.
            DisposableHandle childHandle = userJob.invokeOnCompletion(true, true,
                    new UserJobCompletionHandler(asJob));
            asJob.invokeOnCompletion(new CallJobCompletionHandler(childHandle));
        }
        return coroutineContext;
    }

    public final static AttributeKey getClientConfigKey() {
        return clientConfigKey;
    }

    public static final void rejectReservedNames(HttpRequestData request) {
        Iterable names = (Iterable) request.getHeaders().names();
        ArrayList result = new ArrayList();
        for (Object element : names) {
            // Matching uses plain String equality against the list, so only names spelled exactly
            // as listed are flagged.
            if (HttpHeaders.INSTANCE.getUnsafeHeadersList().contains((String) element)) {
                result.add(element);
            }
        }
        ArrayList destination = result;
        // Every offending name is collected first, so one exception reports them all; two matches
        // give a bracketed message such as "[A, B]". A request with no matches passes untouched.
        if (!destination.isEmpty()) {
            throw new UnsafeHeaderException(destination.toString());
        }
    }
}
