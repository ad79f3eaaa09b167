/*
 * Interrupts the thread that created it once a Job starts cancelling. An int state changed by
 * compare-and-set keeps the two sides apart: 0 running, 1 disposed, 2 interrupt in progress, 3
 * interrupted. The expected order is: construct on the worker thread, start, then dispose on that
 * same thread. The job's handler calls invoke, and so cancelAndInterrupt, from whichever thread
 * cancels.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlin.Unit;

public final class InterruptOnCancel implements Function1 {
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptOnCancel.class, "_state$volatile");
    private volatile int _state$volatile = 0;
    public final Job continuation;
    public DisposableHandle handle;
    /**
     * Captured at construction, so the object must be created on the thread that should receive
     * the interrupt.
     */
    public final Thread thread = Thread.currentThread();

    public InterruptOnCancel(Job job) {
        this.continuation = job;
    }

    public static final AtomicIntegerFieldUpdater getStateUpdater() {
        return STATE_UPDATER;
    }

    public final void dispose() {
        while (true) {
            int state = getStateUpdater().get(this);
            if (state == 0) {
                // Moving 0 to 1 beats any later cancellation, so no interrupt can follow, and the
                // handler registration is removed. A second dispose finds state 1 and throws
                // IllegalStateException.
                if (STATE_UPDATER.compareAndSet(this, state, 1)) {
                    DisposableHandle ce = this.handle;
                    if (ce != null) {
                        ce.dispose();
                    }
                    return;
                }
            } else {
                if (state == 2) {
                    // the interrupting thread has not finished yet; spin until it does
                    continue;
                }
                if (state == 3) {
                    // Clears the calling thread's interrupt flag, so the interrupt raised by
                    // cancellation does not carry into later code on that thread.
                    Thread.interrupted();
                    return;
                }
                failIllegalState(state);
                throw new KotlinNothingValueException();
            }
        }
    }

    public final Void failIllegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    /**
     * Only the caller that moves 0 to 2 interrupts, so the thread is interrupted at most once.
     * State 3 is stored after interrupt returns, which is what dispose waits for while it sees 2.
     */
    public void cancelAndInterrupt(Throwable th) {
        while (true) {
            int state = getStateUpdater().get(this);
            if (state == 0) {
                if (STATE_UPDATER.compareAndSet(this, state, 2)) {
                    this.thread.interrupt();
                    getStateUpdater().set(this, 3);
                    return;
                }
            } else if (state == 1) {
                return;
            } else {
                if (state == 2) {
                    return;
                }
                if (state == 3) {
                    return;
                }
                failIllegalState(state);
                throw new KotlinNothingValueException();
            }
        }
    }

    public final void start() {
        // The handler fires on cancelling. Because invokeImmediately is true, it runs at once if
        // the job is already cancelling, so the state may already be 2 or 3 below. Calling start
        // after dispose finds state 1 and throws.
        this.handle = this.continuation.invokeOnCompletion(true, true, this);
        while (true) {
            int state = getStateUpdater().get(this);
            if (state == 0) {
                if (STATE_UPDATER.compareAndSet(this, state, 0)) {
                    return;
                }
            } else if (state != 2 && state != 3) {
                failIllegalState(state);
                throw new KotlinNothingValueException();
            } else {
                return;
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        cancelAndInterrupt((Throwable) obj);
        return Unit.INSTANCE;
    }
}
