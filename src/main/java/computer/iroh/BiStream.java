/*
 * Wraps a native bidirectional-stream handle and hands out its receive and send halves as separate
 * objects. refCount starts at 1 for the wrapper itself. Each of recv and send raises it for the
 * length of its native call, and release drops that first unit once. Whichever decrement brings it
 * to 0 calls clean() on the cleanable registered with a Destroyer that frees the handle. After
 * that, recv and send are refused.
 */
package computer.iroh;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.InstanceHolder;
import unnamed.UniffiException;

public class BiStream implements AutoCloseable {
    public static final Companion Companion = new Companion(null);

    /**
     * Set once by release, so the wrapper's own unit is dropped at most one time; a second close
     * or release leaves refCount alone.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Starts at 1 for the wrapper, and each call in progress adds one. Example: during one recv it
     * is 2; close then drops it to 1, and the finally block of recv drops it to 0 and cleans.
     */
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final Cleaner.Cleanable cleanable;

    public BiStream(InstanceHolder withHandle, long handle) {
        this.handle = handle;
        // The Destroyer gets only the raw handle, not this wrapper, so the registered cleanup
        // action holds no reference back to the object it is registered for; clean() on the result
        // is how release and the call paths free the handle.
        this.cleanable = UniffiLib.library.cleaner().register(this, new Destroyer(handle));
    }

    /**
     * The closed flag, not the lock, is what keeps a repeated close from decrementing twice, since
     * release can also be called directly.
     */
    @Override
    public synchronized void close() {
        this.release();
    }

    public void release() {
        if (this.closed.compareAndSet(false, true)) {
            if (this.refCount.decrementAndGet() == 0L) {
                Cleaner.Cleanable cleanable = this.cleanable;
                if (cleanable != null) {
                    cleanable.clean();
                }
            }
        }
    }

    /**
     * Returns the receive half. The loop is a compare-and-set retry: a failed CAS means another
     * thread changed the count, so it rereads and tries again. Count 0 means the object was
     * destroyed, and Long.MAX_VALUE means one more increment would overflow.
     */
    public RecvStreamHandle recv() {
        RecvStreamConverter converter = RecvStreamConverter.INSTANCE;
        while (true) {
            long get = this.refCount.get();
            if (get == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
            }
            if (get == Long.MAX_VALUE) {
                break;
            }
            if (this.refCount.compareAndSet(get, 1L + get)) {
                long uniffi_iroh_ffi_fn_method_bistream_recv;
                try {
                    // Each native call gets a fresh handle from cloneHandle rather than the stored
                    // one.
                    long handle = this.cloneHandle();
                    UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    uniffi_iroh_ffi_fn_method_bistream_recv = UniffiLib.library.uniffi_iroh_ffi_fn_method_bistream_recv(handle, status);
                    UniffiKt.checkRustCall(errorHandler, status);
                } finally {
                    // Runs even when the native call or checkRustCall throws, so a failed call
                    // still gives back its unit and can be the one that frees the object after a
                    // concurrent close.
                    if (this.refCount.decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(uniffi_iroh_ffi_fn_method_bistream_recv);
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Same counted call pattern as recv, going through the native send function and lifting the
     * result with SendStreamConverter.
     */
    public SendStream send() {
        SendStreamConverter converter = SendStreamConverter.INSTANCE;
        while (true) {
            long get = this.refCount.get();
            if (get == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
            }
            if (get == Long.MAX_VALUE) {
                break;
            }
            if (this.refCount.compareAndSet(get, 1L + get)) {
                long uniffi_iroh_ffi_fn_method_bistream_send;
                try {
                    long handle = this.cloneHandle();
                    UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    uniffi_iroh_ffi_fn_method_bistream_send = UniffiLib.library.uniffi_iroh_ffi_fn_method_bistream_send(handle, status);
                    UniffiKt.checkRustCall(errorHandler, status);
                } finally {
                    if (this.refCount.decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(uniffi_iroh_ffi_fn_method_bistream_send);
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Asks native code to clone the stored handle and returns the clone after checking the call
     * status. A 0 handle is rejected before any native call, and whatever is thrown, checked or
     * not, escapes unchanged through sneakyThrow.
     */
    public final long cloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new UniffiException("uniffiCloneHandle() called on NoHandle object");
            }
            UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_iroh_ffi_fn_clone_bistream = UniffiLib.library.uniffi_iroh_ffi_fn_clone_bistream(this.handle, status);
            UniffiKt.checkRustCall(errorHandler, status);
            return uniffi_iroh_ffi_fn_clone_bistream;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public static final AtomicLong getRefCount(BiStream stream) {
        return stream.refCount;
    }

    public static final Cleaner.Cleanable getCleanable(BiStream stream) {
        return stream.cleanable;
    }

    // Frees the native object once this wrapper is cleaned.
    public static final class Destroyer implements Runnable {
        public final long handle;

        public Destroyer(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // 0 is the no-handle value that cloneHandle also rejects, so there is nothing native
            // to free.
            if (this.handle == 0L) {
                return;
            }
            UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.library.uniffi_iroh_ffi_fn_free_bistream(this.handle, status);
            Unit unit = Unit.INSTANCE;
            UniffiKt.checkRustCall(errorHandler, status);
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
