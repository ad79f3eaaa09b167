/*
 * Wraps a native relay mode value whose only operation here is its text form. toString() takes a
 * temporary count on refCount and passes a cloned handle to the native display function. It then
 * releases the count and lifts the returned buffer into a String with StringConverter. Lifetime
 * follows the shared pattern: refCount starts at 1, release() or close() drops that count once,
 * and the decrement that reaches 0 runs CleanupAction to free the native value.
 */
package computer.iroh;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.InstanceHolder;
import unnamed.UniffiException;

public class RelayModeHandle implements AutoCloseable {
    public static final Companion Companion = new Companion(null);
    public final AtomicBoolean closed;
    public final Cleaner.Cleanable cleaner;
    public final long handle;
    public final AtomicLong refCount;

    /**
     * Captures only the handle. Zero is ignored; anything else is freed natively with its status
     * checked.
     */
    public static final class CleanupAction implements Runnable {
        public final long handle;

        public CleanupAction(long handle) {
            this.handle = handle;
        }

        @Override // java.lang.Runnable
        public void run() {
            if (this.handle == 0) {
                return;
            }
            UnitErrorHandler unitErrorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.uniffi_iroh_ffi_fn_free_relaymode(this.handle, uniffiRustCallStatus);
            Unit unit = Unit.INSTANCE;
            UniffiKt.checkRustCall(unitErrorHandler, uniffiRustCallStatus);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public RelayModeHandle(InstanceHolder withHandle, long handle) {
        Intrinsics.checkNotNullParameter(withHandle, "withHandle");
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1L);
        this.handle = handle;
        this.cleaner = UniffiLib.INSTANCE.cleaner().register(this, new CleanupAction(handle));
    }

    /**
     * Static accessors through which toString() reaches the counter and the cleaner.
     */
    public static final AtomicLong getRefCount(RelayModeHandle relayMode) {
        return relayMode.refCount;
    }

    public static final Cleaner.Cleanable getCleaner(RelayModeHandle relayMode) {
        return relayMode.cleaner;
    }

    public void release() {
        // The closed flag keeps repeated close calls from decrementing more than once.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0) {
            Cleaner.Cleanable cleanable = this.cleaner;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        release();
    }

    public final long cloneHandle() {
        try {
            // Zero means there is no native object. The UniffiException and any clone failure
            // escape unchanged through sneakyThrow.
            if (!(this.handle == 0)) {
                UnitErrorHandler unitErrorHandler = UnitErrorHandler.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                long uniffi_iroh_ffi_fn_clone_relaymode = UniffiLib.INSTANCE.uniffi_iroh_ffi_fn_clone_relaymode(this.handle, uniffiRustCallStatus);
                UniffiKt.checkRustCall(unitErrorHandler, uniffiRustCallStatus);
                return uniffi_iroh_ffi_fn_clone_relaymode;
            }
            throw new UniffiException("uniffiCloneHandle() called on NoHandle object");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public String toString() {
        // Throws IllegalStateException instead of returning text when the object is destroyed or
        // the counter is full, so printing a closed relay mode fails.
        StringConverter stringConverter = StringConverter.INSTANCE;
        // The call counter keeps the native handle alive while the call runs.
        while (true) {
            // A failed compareAndSet means another thread moved the counter, so the loop reads the
            // value again. For example, at 1 the call raises it to 2, and the finally lowers it
            // back to 1. If close() ran during the call, it lowers it to 0 and cleans up.
            long count = getRefCount(this).get();
            if (count == 0L) {
                throw new IllegalStateException(getClass().getSimpleName() + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (getRefCount(this).compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue value;
                try {
                    long handleCopy = cloneHandle();
                    UnitErrorHandler unitErrorHandler = UnitErrorHandler.INSTANCE;
                    UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                    value = UniffiLib.INSTANCE.uniffi_iroh_ffi_fn_method_relaymode_uniffi_trait_display(handleCopy, uniffiRustCallStatus);
                    // A failed status is raised here, still inside the try, so the finally
                    // releases the count even on error.
                    UniffiKt.checkRustCall(unitErrorHandler, uniffiRustCallStatus);
                } finally {
                    if (getRefCount(this).decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = getCleaner(this);
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The lift runs after the count is released; it reads only the returned buffer,
                // not the native relay mode.
                return stringConverter.lift(value);
            }
        }
        throw new IllegalStateException(getClass().getSimpleName() + " call counter would overflow");
    }

    // Rethrows the error unchanged, checked ones included.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
