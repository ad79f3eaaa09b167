/*
 * Implements Compose's MonotonicFrameClock on an Android Choreographer. withFrameNanos suspends
 * the caller until the next frame, runs the given block with the frame time, and resumes with the
 * block's result. It registers a FrameCallbackResumer either directly on the choreographer or
 * through an AndroidUiDispatcher that drives the same choreographer. It then installs a
 * cancellation handler that unregisters the callback along the same path. The CoroutineContext
 * methods delegate to the interface defaults so the clock can sit in a coroutine context.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import androidx.compose.runtime.MonotonicFrameClock;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.Choreographer;

public final class ChoreographerFrameClock implements MonotonicFrameClock {
    public final Choreographer choreographer;
    /**
     * May be null; withFrameNanos then looks for an AndroidUiDispatcher in the calling coroutine's
     * context.
     */
    public final AndroidUiDispatcher dispatcher;

    public ChoreographerFrameClock(Choreographer choreographer, AndroidUiDispatcher dispatcher) {
        this.choreographer = choreographer;
        this.dispatcher = dispatcher;
    }

    public final Choreographer getChoreographer() {
        return this.choreographer;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return MonotonicFrameClock.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return MonotonicFrameClock.DefaultImpls.get(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return MonotonicFrameClock.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return MonotonicFrameClock.DefaultImpls.plus(this, context);
    }

    @Override
    public Object withFrameNanos(final Function1 function1, Continuation continuation) {
        AndroidUiDispatcher uiDispatcher = this.dispatcher;
        if (uiDispatcher == null) {
            CoroutineContext context = continuation.getContext();
            // Only a ContinuationInterceptor that is an AndroidUiDispatcher is used; any other
            // dispatcher leaves uiDispatcher null.
            CoroutineContext.Element element = context.get(ContinuationInterceptor.Key);
            uiDispatcher = element instanceof AndroidUiDispatcher ? (AndroidUiDispatcher) element : null;
        }
        final CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        // Links the continuation to the caller's Job, so that cancelling the caller fires the
        // handlers registered below.
        cancellableContinuation.initCancellability();
        final FrameCallbackResumer frameCallbackResumer = new FrameCallbackResumer(cancellableContinuation, this, function1);
        // If there is no dispatcher, or it drives a different choreographer, the callback goes
        // straight onto this clock's choreographer. Otherwise it is posted through the dispatcher,
        // and a FrameCallbackRemover removes it from the dispatcher on cancellation.
        if (uiDispatcher == null || !Intrinsics.areEqual(uiDispatcher.getChoreographer(), getChoreographer())) {
            getChoreographer().postFrameCallback(frameCallbackResumer);
            // removes the pending frame callback when the continuation is cancelled
            final class CancelFrameCallback extends Lambda implements Function1 {
                CancelFrameCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object th) {
                    invoke((Throwable) th);
                    return Unit.INSTANCE;
                }

                public final void invoke(Throwable th) {
                    ChoreographerFrameClock.this.getChoreographer().removeFrameCallback(frameCallbackResumer);
                }
            }
            // Registered after posting, so that a cancellation before the frame removes the
            // callback and the block never runs.
            cancellableContinuation.invokeOnCancellation(new CancelFrameCallback());
        } else {
            uiDispatcher.postFrameCallback$ui_release(frameCallbackResumer);
            cancellableContinuation.invokeOnCancellation(new FrameCallbackRemover(uiDispatcher, frameCallbackResumer));
        }
        // Returns COROUTINE_SUSPENDED while the frame is still pending. In that case the
        // suspension is reported to the debug probes and the caller is resumed later by the
        // callback.
        Object result = cancellableContinuation.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
