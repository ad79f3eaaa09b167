/*
 * Writes a 16-bit value into a chunked writer, storing it straight into the current tail memory
 * when there is space and otherwise going through a head segment prepared for two bytes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class BufferWriter {
  public static final void writeShort(final ByteBufferWriter byteBufferWriter, short value) {
    Intrinsics.checkNotNullParameter(byteBufferWriter, "<this>");
    var position = byteBufferWriter.getTailPosition();
    // fast path: write directly when the current tail has room
    if (byteBufferWriter.getTailEnd() - position > 2) {
      // The position is bumped first, and putShort still writes at the saved old position.
      byteBufferWriter.setTailPosition(position + 2);
      byteBufferWriter.getTailMemory().putShort(position, value);
    } else {
      writeShortFallback(byteBufferWriter, value);
    }
  }

  public static final void writeShortFallback(final ByteBufferWriter byteBufferWriter, final short value) {
    // Asks for a two-byte head; afterHeadWrite must follow the write.
    var head = byteBufferWriter.prepareWriteHead(2);
    BufferPrimitives.writeShort(head, value);
    byteBufferWriter.afterHeadWrite();
  }
}
