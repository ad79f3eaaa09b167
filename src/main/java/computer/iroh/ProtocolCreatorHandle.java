/*
 * Owns one native protocol creator handle behind the ProtocolCreator interface, with the same
 * lifetime scheme as the other handle wrappers. refCount starts at 1, and release() or close()
 * takes that count away once. The decrement that reaches 0 calls the cleaner, whose CleanupAction
 * frees the handle natively. cloneHandle() asks the native clone function for another handle to
 * the same object and checks the returned call status.
 */
package computer.iroh;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.InstanceHolder;
import unnamed.ProtocolCreator;
import unnamed.UniffiException;

public class ProtocolCreatorHandle implements AutoCloseable, ProtocolCreator {
    public static final Companion Companion = new Companion(null);
    /**
     * Set on the first release so that later releases leave refCount alone.
     */
    public final AtomicBoolean closed;
    public final Cleaner.Cleanable cleaner;
    public final long handle;
    public final AtomicLong refCount;

    /**
     * Holds the raw handle rather than the wrapper. A zero handle is skipped; any other is freed
     * natively and its status checked.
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
            UniffiLib.INSTANCE.uniffi_iroh_ffi_fn_free_protocolcreator(this.handle, uniffiRustCallStatus);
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

    public ProtocolCreatorHandle(InstanceHolder withHandle, long handle) {
        Intrinsics.checkNotNullParameter(withHandle, "withHandle");
        this.closed = new AtomicBoolean(false);
        this.refCount = new AtomicLong(1L);
        this.handle = handle;
        // The returned Cleanable is what release() invokes when the count reaches 0.
        this.cleaner = UniffiLib.INSTANCE.cleaner().register(this, new CleanupAction(handle));
    }

    public void release() {
        // When nothing else holds a count, it goes from 1 to 0 here and the native object is freed
        // immediately through clean().
        if (this.closed.compareAndSet(false, true) && this.refCount.decrementAndGet() == 0) {
            Cleaner.Cleanable cleanable = this.cleaner;
            if (cleanable != null) {
                cleanable.clean();
            }
        }
    }

    public final long cloneHandle() {
        try {
            // Zero means there is no native object to clone, so a UniffiException is thrown;
            // sneakyThrow passes it, and clone-call errors, through without wrapping.
            if (!(this.handle == 0)) {
                UnitErrorHandler unitErrorHandler = UnitErrorHandler.INSTANCE;
                UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
                long uniffi_iroh_ffi_fn_clone_protocolcreator = UniffiLib.INSTANCE.uniffi_iroh_ffi_fn_clone_protocolcreator(this.handle, uniffiRustCallStatus);
                UniffiKt.checkRustCall(unitErrorHandler, uniffiRustCallStatus);
                return uniffi_iroh_ffi_fn_clone_protocolcreator;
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
