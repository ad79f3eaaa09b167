/*
 * Byte buffer helpers: a shared zero-capacity big-endian buffer, a bulk copy between buffers and a
 * slice wrapper.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmptyBuffers {

    public static final Companion Companion = new Companion(null);

    public static final ByteBuffer EMPTY;

    static {
        ByteBuffer byteBufferOrder = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);
        Intrinsics.checkNotNullExpressionValue(byteBufferOrder, "allocate(0).order(ByteOrder.BIG_ENDIAN)");
        EMPTY = bigEndian(byteBufferOrder);
    }

    public static final ByteBuffer getEmptyBuffer() {
        return EMPTY;
    }

    /**
     * Only checks for null and returns the same buffer; it does not change the byte order.
     */
    public static ByteBuffer bigEndian(ByteBuffer buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        return buffer;
    }

    public static final void copyBytes(ByteBuffer source, ByteBuffer destination, int sourceOffset, int length, int destinationOffset) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Fast path for writable array-backed buffers: each offset is added to its buffer's array
        // offset and the bytes are copied directly, leaving positions untouched.
        if (source.hasArray() && destination.hasArray() && !source.isReadOnly() && !destination.isReadOnly()) {
            System.arraycopy(source.array(), source.arrayOffset() + sourceOffset, destination.array(), destination.arrayOffset() + destinationOffset, length);
            return;
        }
        // Otherwise duplicates keep the callers' positions and limits intact, and the casts bind
        // position and limit to the Buffer methods. Example: sourceOffset 4 and length 3 copy
        // source bytes 4 to 6 to the destination, starting at destinationOffset.
        ByteBuffer byteBufferDuplicate = source.duplicate();
        ((Buffer) byteBufferDuplicate).position(sourceOffset);
        ((Buffer) byteBufferDuplicate).limit(sourceOffset + length);
        ByteBuffer byteBufferDuplicate2 = destination.duplicate();
        ((Buffer) byteBufferDuplicate2).position(destinationOffset);
        // The bulk put copies exactly the remaining span of the source duplicate, which is length
        // bytes.
        byteBufferDuplicate2.put(byteBufferDuplicate);
    }

    public static final ByteBuffer slice(ByteBuffer byteBuffer, int offset, int length) {
        // Delegates to BufferUtils.slice and passes the result through bigEndian unchanged.
        return bigEndian(BufferUtils.slice(byteBuffer, offset, length));
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final ByteBuffer emptyBuffer() {
            return EmptyBuffers.getEmptyBuffer();
        }
    }
}
