/*
 * Wraps a native endpoint handle for four tasks: binding one from a config, reading its own key,
 * dialing a peer and waiting for the next incoming connection. bind lives on Companion and skips
 * the count, since no wrapper exists yet. Every other operation raises refCount, which starts at 1
 * for the wrapper, around a native call made with a cloned handle. The decrement that reaches 0
 * calls clean() on the cleanable registered with the Destroyer. The async calls hand a native
 * future to callAsync with poll, complete, free and lift helpers: u64 futures for bind and
 * connect, and a buffer future for acceptNext.
 */
package computer.iroh;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.EndpointConfig;
import unnamed.InstanceHolder;
import unnamed.UniffiException;

public class Endpoint implements AutoCloseable {
    public static final Companion Companion = new Companion(null);

    /**
     * Flips once in release, so only the first close or release drops the wrapper's own unit.
     */
    public final AtomicBoolean closed;
    /**
     * It is 1 at rest for the wrapper itself, plus one per call in progress; reaching 0 is what
     * frees the native endpoint.
     */
    public final AtomicLong refCount;
    public final long handle;
    public final Cleaner.Cleanable cleanable;

    public Endpoint(InstanceHolder withHandle, long handle) {
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1L);
        this.handle = handle;
        // The Destroyer gets only the long handle, which keeps the wrapper out of its own cleanup
        // action.
        this.cleanable = UniffiLib.library.cleaner().register(this, new Destroyer(handle));
    }

    /**
     * Being synchronized only serializes close calls; release can still be called directly, and
     * its flag is what keeps it idempotent.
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
     * Starts the native connect with nodeAddr and alpn; the Continuation and Object return follow
     * Kotlin's JVM form for suspend functions.
     */
    public Object connect(NodeAddr nodeAddr, byte[] alpn, Continuation continuation) {
        return connectInternal(this, nodeAddr, alpn, continuation);
    }

    /**
     * Reads this endpoint's key synchronously. It retries on a lost compare-and-set. Count 0 means
     * destroyed and Long.MAX_VALUE means incrementing would overflow; each is reported as
     * IllegalStateException.
     */
    public PublicKey2 endpointId() {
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
                long uniffi_iroh_ffi_fn_method_endpoint_id;
                try {
                    long handle = this.cloneHandle();
                    UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    uniffi_iroh_ffi_fn_method_endpoint_id = UniffiLib.library.uniffi_iroh_ffi_fn_method_endpoint_id(handle, status);
                    UniffiKt.checkRustCall(errorHandler, status);
                } finally {
                    // Runs on success and failure alike, so the call's unit is always returned,
                    // and a release made during the call is completed here.
                    if (this.refCount.decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = this.cleanable;
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                return converter.lift(uniffi_iroh_ffi_fn_method_endpoint_id);
            }
        }
        throw new IllegalStateException(this.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Gets a native clone of the stored handle for each call. A 0 handle is refused before
     * reaching native code, and any throwable is passed up unchanged.
     */
    public final long cloneHandle() {
        try {
            if (this.handle == 0L) {
                throw new UniffiException("uniffiCloneHandle() called on NoHandle object");
            }
            UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long uniffi_iroh_ffi_fn_clone_endpoint = UniffiLib.library.uniffi_iroh_ffi_fn_clone_endpoint(this.handle, status);
            UniffiKt.checkRustCall(errorHandler, status);
            return uniffi_iroh_ffi_fn_clone_endpoint;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public Object acceptNext(Continuation continuation) {
        return acceptNextInternal(this, continuation);
    }

    /**
     * Static accessors that the static Internal methods use to reach the counter and cleanable.
     */
    public static final AtomicLong getRefCount(Endpoint endpoint) {
        return endpoint.refCount;
    }

    public static final Cleaner.Cleanable getCleanable(Endpoint endpoint) {
        return endpoint.cleanable;
    }

    // Frees the native object once this wrapper is cleaned.
    public static final class Destroyer implements Runnable {
        public final long handle;

        public Destroyer(long handle) {
            this.handle = handle;
        }

        @Override
        public void run() {
            // 0 is the no-handle value, with nothing native to free.
            if (this.handle == 0L) {
                return;
            }
            UnitErrorHandler errorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.library.uniffi_iroh_ffi_fn_free_endpoint(this.handle, status);
            Unit unit = Unit.INSTANCE;
            UniffiKt.checkRustCall(errorHandler, status);
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Converts config to its native form and starts the native bind constructor. No refCount
         * step is needed, since no wrapper exists yet. callAsync is given the future with the u64
         * poll, complete and free helpers, plus liftEndpoint to turn the result into a new
         * Endpoint.
         */
        public final Object bind(EndpointConfig config, Continuation continuation) {
            long uniffi_iroh_ffi_fn_constructor_endpoint_bind = UniffiLib.library.uniffi_iroh_ffi_fn_constructor_endpoint_bind(EndpointConfigConverter.INSTANCE.lower(config));
            return UniffiKt.callAsync(
                    uniffi_iroh_ffi_fn_constructor_endpoint_bind,
                    (given0, given1, given2) -> {
                        return pollU64((Long) given0, (UniffiRustFutureContinuationCallback) given1, (Long) given2);
                    },
                    (given0, given1) -> {
                        return completeU64((Long) given0, (UniffiRustCallStatus) given1);
                    },
                    given0 -> {
                        return freeU64((Long) given0);
                    },
                    given0 -> {
                        return liftEndpoint((Long) given0);
                    },
                    DefaultContext.INSTANCE,
                    continuation);
        }

        /**
         * Uses the same native u64 future functions as the outer class's pollU64, completeU64 and
         * freeU64.
         */
        public static final Unit pollU64(long rustFuture, UniffiRustFutureContinuationCallback callback, long data) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            UniffiLib.library.ffi_iroh_ffi_rust_future_poll_u64(rustFuture, callback, data);
            return Unit.INSTANCE;
        }

        public static final long completeU64(long rustFuture, UniffiRustCallStatus continuation) {
            Intrinsics.checkNotNullParameter(continuation, "continuation");
            return UniffiLib.library.ffi_iroh_ffi_rust_future_complete_u64(rustFuture, continuation);
        }

        public static final Unit freeU64(long rustFuture) {
            UniffiLib.library.ffi_iroh_ffi_rust_future_free_u64(rustFuture);
            return Unit.INSTANCE;
        }

        public static final Endpoint liftEndpoint(long handle) {
            return EndpointConverter.INSTANCE.lift(handle);
        }
    }

    /**
     * Starts the native accept-next under the counted protocol. The unit is held only while the
     * future is created and is returned in finally before callAsync, so closing the endpoint
     * afterwards does not count this pending call.
     */
    public static Object acceptNextInternal(Endpoint endpoint, Continuation continuation) {
        while (true) {
            long get = getRefCount(endpoint).get();
            if (get == 0L) {
                throw new IllegalStateException(endpoint.getClass().getSimpleName() + " object has already been destroyed");
            }
            if (get == Long.MAX_VALUE) {
                break;
            }
            if (getRefCount(endpoint).compareAndSet(get, 1L + get)) {
                long uniffi_iroh_ffi_fn_method_endpoint_accept_next;
                try {
                    long handle = endpoint.cloneHandle();
                    uniffi_iroh_ffi_fn_method_endpoint_accept_next = UniffiLib.library.uniffi_iroh_ffi_fn_method_endpoint_accept_next(handle);
                } finally {
                    if (getRefCount(endpoint).decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = getCleanable(endpoint);
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // Unlike connect, this future yields a RustBuffer: the helpers are the rust_buffer
                // variants, and the lift reads the buffer as an Incoming record.
                return UniffiKt.callAsync(
                        uniffi_iroh_ffi_fn_method_endpoint_accept_next,
                        (given0, given1, given2) -> {
                            return pollBuffer((Long) given0, (UniffiRustFutureContinuationCallback) given1, (Long) given2);
                        },
                        (given0, given1) -> {
                            return completeBuffer((Long) given0, (UniffiRustCallStatus) given1);
                        },
                        given0 -> {
                            return freeBufferFuture((Long) given0);
                        },
                        given0 -> {
                            return liftNodeInfo((RustBuffer.ByValue) given0);
                        },
                        UnitErrorHandler.INSTANCE,
                        continuation);
            }
        }
        throw new IllegalStateException(endpoint.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * Dials nodeAddr with the given alpn under the counted protocol. Both arguments are lowered
     * inside the try, so a failure while converting them still returns the unit through finally.
     */
    public static Object connectInternal(Endpoint endpoint, NodeAddr nodeAddr, byte[] alpn, Continuation continuation) {
        while (true) {
            long get = getRefCount(endpoint).get();
            if (get == 0L) {
                throw new IllegalStateException(endpoint.getClass().getSimpleName() + " object has already been destroyed");
            }
            if (get == Long.MAX_VALUE) {
                break;
            }
            if (getRefCount(endpoint).compareAndSet(get, 1L + get)) {
                long uniffi_iroh_ffi_fn_method_endpoint_connect;
                try {
                    long handle = endpoint.cloneHandle();
                    uniffi_iroh_ffi_fn_method_endpoint_connect = UniffiLib.library.uniffi_iroh_ffi_fn_method_endpoint_connect(handle,
                            NodeAddrConverter.INSTANCE.lower(nodeAddr), ByteArrayConverter.INSTANCE.lower(alpn));
                } finally {
                    if (getRefCount(endpoint).decrementAndGet() == 0L) {
                        Cleaner.Cleanable cleanable = getCleanable(endpoint);
                        if (cleanable != null) {
                            cleanable.clean();
                        }
                    }
                }
                // callAsync gets the u64 helpers and liftConnection to turn the result handle into
                // a Connection.
                return UniffiKt.callAsync(
                        uniffi_iroh_ffi_fn_method_endpoint_connect,
                        (given0, given1, given2) -> {
                            return pollU64((Long) given0, (UniffiRustFutureContinuationCallback) given1, (Long) given2);
                        },
                        (given0, given1) -> {
                            return completeU64((Long) given0, (UniffiRustCallStatus) given1);
                        },
                        given0 -> {
                            return freeU64((Long) given0);
                        },
                        given0 -> {
                            return liftConnection((Long) given0);
                        },
                        DefaultContext.INSTANCE,
                        continuation);
            }
        }
        throw new IllegalStateException(endpoint.getClass().getSimpleName() + " call counter would overflow");
    }

    /**
     * pollBuffer, completeBuffer and freeBufferFuture wrap the native rust_buffer future functions
     * used by acceptNext.
     */
    public static final Unit pollBuffer(long rustFuture, UniffiRustFutureContinuationCallback callback, long data) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        UniffiLib.library.ffi_iroh_ffi_rust_future_poll_rust_buffer(rustFuture, callback, data);
        return Unit.INSTANCE;
    }

    /**
     * Returns the buffer holding the result; the status object is passed to the native complete
     * function.
     */
    public static final RustBuffer.ByValue completeBuffer(long rustFuture, UniffiRustCallStatus continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        return UniffiLib.library.ffi_iroh_ffi_rust_future_complete_rust_buffer(rustFuture, continuation);
    }

    public static final Unit freeBufferFuture(long rustFuture) {
        UniffiLib.library.ffi_iroh_ffi_rust_future_free_rust_buffer(rustFuture);
        return Unit.INSTANCE;
    }

    /**
     * Casts the shared FfiConverters instance to RecordLifter and reads the buffer as an Incoming;
     * a null buffer fails the parameter check first.
     */
    public static final Incoming liftNodeInfo(RustBuffer.ByValue it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return (Incoming) ((RecordLifter) FfiConverters.INSTANCE).lift(it);
    }

    /**
     * u64 future helpers used by connectInternal; they call the same native functions as the
     * Companion's copies.
     */
    public static final Unit pollU64(long rustFuture, UniffiRustFutureContinuationCallback callback, long data) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        UniffiLib.library.ffi_iroh_ffi_rust_future_poll_u64(rustFuture, callback, data);
        return Unit.INSTANCE;
    }

    public static final long completeU64(long rustFuture, UniffiRustCallStatus continuation) {
        Intrinsics.checkNotNullParameter(continuation, "continuation");
        return UniffiLib.library.ffi_iroh_ffi_rust_future_complete_u64(rustFuture, continuation);
    }

    public static final Unit freeU64(long rustFuture) {
        UniffiLib.library.ffi_iroh_ffi_rust_future_free_u64(rustFuture);
        return Unit.INSTANCE;
    }

    public static final Connection liftConnection(long handle) {
        return ConnectionConverter.INSTANCE.lift(handle);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
