/*
 * Mirrors the native byte buffer struct for JNA: capacity, length and data pointer, in that
 * declared field order. asByteBuffer() views the len valid bytes as a big-endian ByteBuffer. The
 * Companion allocates and frees buffers through the native rustbuffer functions and checks each
 * call's status.
 */
package computer.iroh;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import unnamed.NumberFormatter;

/**
 * JNA lays the fields out in this order, so it has to match the native struct.
 */
@Structure.FieldOrder({"capacity", "len", "data"})
public abstract class RustBuffer extends Structure {
    public static final Companion Companion = new Companion(null);
    public long capacity;
    public long len;
    public Pointer data;

    public final ByteBuffer asByteBuffer() {
        ByteBuffer byteBuffer;
        Pointer pointer = this.data;
        // A null data pointer yields null instead of a view. The view covers len bytes, not
        // capacity, and reads the native memory directly.
        if (pointer == null || (byteBuffer = pointer.getByteBuffer(0L, this.len)) == null) {
            return null;
        }
        return byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    // Variant that is passed and returned by value in native calls.
    public static final class ByValue extends RustBuffer implements Structure.ByValue {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ByValue alloc(long size) {
            String format;
            UnitErrorHandler unitErrorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            ByValue uniffi_iroh_ffi_rustbuffer_alloc = UniffiLib.INSTANCE.ffi_iroh_ffi_rustbuffer_alloc(size, uniffiRustCallStatus);
            UniffiKt.checkRustCall(unitErrorHandler, uniffiRustCallStatus);
            // A buffer with no data pointer counts as a failed allocation even when the call
            // status was success.
            if (!(uniffi_iroh_ffi_rustbuffer_alloc.data == null)) {
                return uniffi_iroh_ffi_rustbuffer_alloc;
            }
            format = NumberFormatter.format(size);
            throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + format + ")");
        }

        public final void free(ByValue buf) {
            Intrinsics.checkNotNullParameter(buf, "buf");
            UnitErrorHandler unitErrorHandler = UnitErrorHandler.INSTANCE;
            UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.ffi_iroh_ffi_rustbuffer_free(buf, uniffiRustCallStatus);
            Unit unit = Unit.INSTANCE;
            UniffiKt.checkRustCall(unitErrorHandler, uniffiRustCallStatus);
        }
    }
}
