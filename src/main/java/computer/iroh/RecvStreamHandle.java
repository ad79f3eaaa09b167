/*
 * Wraps a native receive stream and exposes one asynchronous read. read() hands off to readImpl,
 * which raises refCount while the native call that starts a read future runs. readImpl then gives
 * that future to UniffiKt.callAsync together with pollFuture, completeFuture, freeFuture,
 * liftBytes and the Kotlin continuation. Closing follows the shared scheme: refCount starts at 1,
 * release() drops it once, and reaching 0 runs the CleanupAction that frees the native stream.
 */
package computer.iroh;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.InstanceHolder;
import unnamed.UniffiException;

public class RecvStreamHandle implements AutoCloseable {
    public static final Companion Companion = new Companion(null);
    public final AtomicBoolean closed;
    public final Cleaner.Cleanable cleaner;
    public final long handle;
    public final AtomicLong refCount;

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
            UniffiLib.INSTANCE.uniffi_iroh_ffi_fn_free_recvstream(this.handle, uniffiRustCallStatus);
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

    public RecvStreamHandle(InstanceHolder withHandle, long handle) {
        Intrinsics.checkNotNullParameter(withHandle, "withHandle");
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1L);
        this.handle = handle;
        this.cleaner = UniffiLib.INSTANCE.cleaner().register(this, new CleanupAction(handle));
    }

    /**
     * Frees a read future through the rust_buffer flavour of the future functions, the same
     * flavour pollFuture and completeFuture use.
     */
    public static final Unit freeFuture(long future) {
        UniffiLib.INSTANCE.ffi_iroh_ffi_rust_future_free_rust_buffer(future);
        return Unit.INSTANCE;
    }

    /**
     * Turns the buffer from a completed read into a byte array via ByteArrayConverter.
     */
    public static final byte[] liftBytes(RustBuffer.ByValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (byte[]) ((RustBufferConverter) ByteArrayConverter.INSTANCE).lift(it);
    }

    /**
     * Static accessors that readImpl uses to reach the counter and the cleaner.
     */
    public static final AtomicLong getRefCount(RecvStreamHandle stream) {
        return stream.refCount;
    }

    public static final Cleaner.Cleanable getCleaner(RecvStreamHandle stream) {
        return stream.cleaner;
    }

    /**
     * Each pass reads the counter and retries if another thread changed it first. At 0 the object
     * is already destroyed. At Long.MAX_VALUE one more increment would overflow, so the loop exits
     * to that error. Otherwise, say going from 1 to 2, the native read starts with a cloned handle
     * and sizeLimit lowered by UIntConverter. The finally brings the count back to 1, or to 0 if
     * close() ran meanwhile, in which case this call runs the cleanup.
     */
    public static Object readImpl(RecvStreamHandle stream, int sizeLimit, Continuation continuation) {
        // The call counter keeps the native handle alive while the call runs.
        while (true) {
            long count = getRefCount(stream).get();
            if (count == 0L) {
                throw new IllegalStateException(stream.getClass().getSimpleName() + " object has already been destroyed");
            }
            if (count == Long.MAX_VALUE) {
                break;
            }
            if (getRefCount(stream).compareAndSet(count, 1L + count)) {
                long future;
                try {
                    long handleCopy = stream.cloneHandle();
                    future = UniffiLib.INSTANCE.uniffi_iroh_ffi_fn_method_recvstream_read(handleCopy,
                            UIntConverter.INSTANCE.lower(sizeLimit));
                } finally {
                    // The counter covers only the native call that creates the future; the
                    // awaiting in callAsync happens after this decrement.
                    if (getRefCount(stream).decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = getCleaner(stream);
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // callAsync receives the future handle with its poll, complete and free functions,
                // the byte-array lift, IrohErrorHandler and the caller's continuation.
                return UniffiKt.callAsync(future,
                        (futureHandle, callback, callbackData) -> pollFuture((Long) futureHandle,
                                (UniffiRustFutureContinuationCallback) callback, (Long) callbackData),
                        (futureHandle, status) -> completeFuture((Long) futureHandle, (UniffiRustCallStatus) status),
                        futureHandle -> freeFuture((Long) futureHandle),
                        buffer -> liftBytes((RustBuffer.ByValue) buffer),
                        IrohErrorHandler.INSTANCE, continuation);
            }
        }
        throw new IllegalStateException(stream.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Passes the future, the continuation callback and its data value to the native poll function.
     */
    public static final Unit pollFuture(long future, UniffiRustFutureContinuationCallback callback, long callbackData) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        UniffiLib.INSTANCE.ffi_iroh_ffi_rust_future_poll_rust_buffer(future, callback, callbackData);
        return Unit.INSTANCE;
    }

    /**
     * Fetches the finished future's RustBuffer; the status struct is handed to the native call to
     * fill in.
     */
    public static final RustBuffer.ByValue completeFuture(long future, UniffiRustCallStatus continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        return UniffiLib.INSTANCE.ffi_iroh_ffi_rust_future_complete_rust_buffer(future, continuation);
    }

    public Object read(int sizeLimit, Continuation continuation) {
        return readImpl(this, sizeLimit, continuation);
    }

    public void release() {
        // Only the first release counts. If a read is still inside its native call, the count
        // stays above 0 here and that call's finally does the cleanup.
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0) {
            Cleaner.Cleanable cleanable = this.cleaner;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final long cloneHandle() {
        try {
            // Only a nonzero handle can be cloned; readImpl passes this copy, not this.handle, to
            // the native read.
            if (!(this.handle == 0)) {
                UnitErrorHandler unitErrorHandler = UnitErrorHandler.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                long uniffi_iroh_ffi_fn_clone_recvstream = UniffiLib.INSTANCE.uniffi_iroh_ffi_fn_clone_recvstream(this.handle, uniffiRustCallStatus);
                UniffiKt.checkRustCall(unitErrorHandler, uniffiRustCallStatus);
                return uniffi_iroh_ffi_fn_clone_recvstream;
            }
            throw new UniffiException("uniffiCloneHandle() called on NoHandle object");
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override // java.lang.AutoCloseable
    public synchronized void close() {
        release();
    }

    // Rethrows the error unchanged, checked ones included.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
