/*
 * Suspends a coroutine for a given number of milliseconds. It hands a cancellable continuation to
 * the Delay found in the coroutine's context, or to the default Delay when there is none. A time
 * of zero or less returns at once without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;

public abstract class DelayKt {

    // Falls back to the default delay when the context carries no delay-capable interceptor.
    public static final Delay b(CoroutineContext wx) {
        CoroutineContext.Element it = wx.get(ContinuationInterceptor.Key);
        Delay dispatcher = it instanceof Delay ? (Delay) it : null;
        return dispatcher == null ? DefaultExecutorKt.getDefaultDelay() : dispatcher;
    }

    /**
     * Returns Unit when no pause happened, or the suspended marker when the coroutine is paused.
     */
    public static final Object delay(long j, Continuation continuation) {
        if (j <= 0) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        CancellableContinuationImpl cont = cancellableContinuation;
        // Cancellability is set up before any scheduling, so a cancelled coroutine can complete
        // the continuation.
        cont.initCancellability();
        // Long.MAX_VALUE schedules no resume, so the continuation only finishes through
        // cancellation.
        if (j < Long.MAX_VALUE) {
            DelayKt.b(cont.getContext()).scheduleResumeAfterDelay(j, cont);
        }
        Object result = cont.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        Object obj = result;
        return obj == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? obj : Unit.INSTANCE;
    }
}
