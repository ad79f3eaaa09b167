/*
 * Wraps a native connection handle and offers a synchronous read of the remote peer's key plus two
 * async calls that open or accept a bidirectional stream. All three keep one lifetime protocol:
 * refCount starts at 1 for the wrapper, and each call raises it while it talks to native code with
 * a cloned handle. The decrement that reaches 0 calls clean() on the cleanable registered with the
 * Destroyer. The async pair only create a native future under that count. They then give callAsync
 * the future plus the u64 poll, complete, free and lift helpers below, with the lift producing a
 * BiStream.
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

public class Connection implements AutoCloseable {
    public static final Companion Companion = new Companion(null);

    /**
     * Guards release, so the wrapper's starting unit is dropped only once, however many close or
     * release calls there are.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Example: it is 1 at rest and 2 during remoteId. If release runs meanwhile, it falls to 1,
     * and the finally block of remoteId brings it to 0 and cleans.
     */
    public final AtomicLong refCount = new AtomicLong(1L);
    public final long handle;
    public final Cleaner.Cleanable cleanable;

    public Connection(InstanceHolder withHandle, long handle) {
        this.handle = handle;
        // The Destroyer carries only the handle, so the registered action keeps no reference to
        // this wrapper.
        this.cleanable = UniffiLib.library.cleaner().register(this, new Destroyer(handle));
    }

    /**
     * Being synchronized only serializes close calls; the closed flag inside release is what makes
     * repeats harmless.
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
     * Delegates to acceptBiInternal; the Continuation argument and Object result follow the shape
     * Kotlin gives suspend functions on the JVM.
     */
    public Object acceptBi(Continuation continuation) {
        return acceptBiInternal(this, continuation);
    }

    public Object openBi(Continuation continuation) {
        return openBiInternal(this, continuation);
    }

    /**
     * Reads the peer's public key synchronously. The loop retries when a compare-and-set loses a
     * race. It refuses a destroyed object (count 0) and refuses to increment past Long.MAX_VALUE.
     */
    public PublicKey2 remoteId() {
        PublicKeyConverter converter = PublicKeyConverter.INSTANCE;
        while (true) {
            long get = this.refCount.get();
            if (get == 0L) {
                throw new IllegalStateException(this.getClass().getSimpleName() + " object has already been destroyed");
            }
            if (get == Long.MAX_VALUE) {
                break;
            }
            if (this.refCount.compareAndSet(get, 1L + get)) {
                long uniffi_iroh_ffi_fn_method_connection_remote_id;
                try {
                    // The native method gets a clone from cloneHandle, not the stored handle.
                    long handle = this.cloneHandle();
                    UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    uniffi_iroh_ffi_fn_method_connection_remote_id = UniffiLib.library.uniffi_iroh_ffi_fn_method_connection_remote_id(handle, status);
                    UniffiKt.checkRustCall(errorHandler, status);
                } finally {
                    // This is in finally, so a native error still returns the unit; if release ran
                    // during the call, this decrement is the one that frees the object.
                    if (this.refCount.decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(uniffi_iroh_ffi_fn_method_connection_remote_id);
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Returns a native clone of the stored handle after checking the call status. A 0 handle fails
     * before any native call, and any failure is passed up as is through sneakyThrow.
     */
    public final long cloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new UniffiException("uniffiCloneHandle() called on NoHandle object");
            }
            UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_iroh_ffi_fn_clone_connection = UniffiLib.library.uniffi_iroh_ffi_fn_clone_connection(this.handle, status);
            UniffiKt.checkRustCall(errorHandler, status);
            return uniffi_iroh_ffi_fn_clone_connection;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    /**
     * Static accessors that acceptBiInternal and openBiInternal use to reach the counter and
     * cleanable.
     */
    public static final AtomicLong getRefCount(Connection connection) {
        return connection.refCount;
    }

    public static final Cleaner.Cleanable getCleanable(Connection connection) {
        return connection.cleanable;
    }

    // Frees the native object once this wrapper is cleaned.
    public static final class Destroyer implements Runnable {
        public final long handle;

        public Destroyer(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // 0 is the no-handle value cloneHandle rejects, so there is nothing to free.
            if (this.handle == 0L) {
                return;
            }
            UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.library.uniffi_iroh_ffi_fn_free_connection(this.handle, status);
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

    /**
     * Starts the native accept under the same counted protocol as remoteId. The count covers only
     * the creation of the native future. It is given back in finally before callAsync is reached,
     * so a later close does not count this pending call as in flight.
     */
    public static Object acceptBiInternal(Connection connection, Continuation continuation) {
        while (true) {
            long get = getRefCount(connection).get();
            if (get == 0L) {
                throw new IllegalStateException(connection.getClass().getSimpleName() + " object has already been destroyed");
            }
            if (get == Long.MAX_VALUE) {
                break;
            }
            if (getRefCount(connection).compareAndSet(get, 1L + get)) {
                long uniffi_iroh_ffi_fn_method_connection_accept_bi;
                try {
                    long handle = connection.cloneHandle();
                    // This call takes no status object; a status is passed only at the complete
                    // step.
                    uniffi_iroh_ffi_fn_method_connection_accept_bi = UniffiLib.library.uniffi_iroh_ffi_fn_method_connection_accept_bi(handle);
                } finally {
                    if (getRefCount(connection).decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = getCleanable(connection);
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // The four lambdas unbox callAsync's arguments into the u64 future helpers below
                // and turn the result handle into a BiStream with liftBiStream.
                return UniffiKt.callAsync(
                        uniffi_iroh_ffi_fn_method_connection_accept_bi,
                        (given0, given1, given2) -> {
                            return pollU64((Long) given0, (UniffiRustFutureContinuationCallback) given1, (Long) given2);
                        },
                        (given0, given1) -> {
                            return completeU64((Long) given0, (UniffiRustCallStatus) given1);
                        },
                        given0 -> {
                            return freeFutureU64((Long) given0);
                        },
                        given0 -> {
                            return liftBiStream((Long) given0);
                        },
                        DefaultContext.INSTANCE,
                        continuation);
            }
        }
        throw new IllegalStateException(connection.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Same shape as acceptBiInternal, but it calls the native open function and lifts through
     * liftBiStreamResult; its poll, complete and free helpers also use the u64 future functions.
     */
    public static Object openBiInternal(Connection connection, Continuation continuation) {
        while (true) {
            long get = getRefCount(connection).get();
            if (get == 0L) {
                throw new IllegalStateException(connection.getClass().getSimpleName() + " object has already been destroyed");
            }
            if (get == Long.MAX_VALUE) {
                break;
            }
            if (getRefCount(connection).compareAndSet(get, 1L + get)) {
                long uniffi_iroh_ffi_fn_method_connection_open_bi;
                try {
                    long handle = connection.cloneHandle();
                    uniffi_iroh_ffi_fn_method_connection_open_bi = UniffiLib.library.uniffi_iroh_ffi_fn_method_connection_open_bi(handle);
                } finally {
                    if (getRefCount(connection).decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = getCleanable(connection);
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return UniffiKt.callAsync(
                        uniffi_iroh_ffi_fn_method_connection_open_bi,
                        (given0, given1, given2) -> {
                            return pollFuture((Long) given0, (UniffiRustFutureContinuationCallback) given1, (Long) given2);
                        },
                        (given0, given1) -> {
                            return completeFuture((Long) given0, (UniffiRustCallStatus) given1);
                        },
                        given0 -> {
                            return freeFuture((Long) given0);
                        },
                        given0 -> {
                            return liftBiStreamResult((Long) given0);
                        },
                        DefaultContext.INSTANCE,
                        continuation);
            }
        }
        throw new IllegalStateException(connection.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * pollFuture, completeFuture and freeFuture forward to the same native u64 future functions as
     * pollU64, completeU64 and freeFutureU64; the two sets differ only in name.
     */
    public static final Unit pollFuture(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        UniffiLib.library.ffi_iroh_ffi_rust_future_poll_u64(future, callback, continuation);
        return Unit.INSTANCE;
    }

    /**
     * Returns the future's u64 result, which the lift step turns into a BiStream; the status
     * object is passed to the native complete function.
     */
    public static final long completeFuture(long future, UniffiRustCallStatus continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        return UniffiLib.library.ffi_iroh_ffi_rust_future_complete_u64(future, continuation);
    }

    public static final Unit freeFuture(long future) {
        UniffiLib.library.ffi_iroh_ffi_rust_future_free_u64(future);
        return Unit.INSTANCE;
    }

    public static final BiStream liftBiStreamResult(long handle) {
        return BiStreamConverter.INSTANCE.lift(handle);
    }

    public static final Unit pollU64(long future, UniffiRustFutureContinuationCallback callback, long continuation) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        UniffiLib.library.ffi_iroh_ffi_rust_future_poll_u64(future, callback, continuation);
        return Unit.INSTANCE;
    }

    public static final long completeU64(long future, UniffiRustCallStatus continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        return UniffiLib.library.ffi_iroh_ffi_rust_future_complete_u64(future, continuation);
    }

    public static final Unit freeFutureU64(long future) {
        UniffiLib.library.ffi_iroh_ffi_rust_future_free_u64(future);
        return Unit.INSTANCE;
    }

    public static final BiStream liftBiStream(long handle) {
        return BiStreamConverter.INSTANCE.lift(handle);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
