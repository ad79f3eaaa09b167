/*
 * Compresses a caller's buffer in place with raw deflate. The input is drained through a
 * DeflaterSink into a private buffer, the tail is adjusted, and the compressed bytes are moved
 * back into the same caller buffer. The private buffer must be empty at the start of each call;
 * this holds because every call ends by moving all of it out.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.ByteString;
import okio.DeflaterSink;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflateWriter implements Closeable {
    public final Buffer buffer;
    public final Deflater deflater;
    public final DeflaterSink deflaterSink;
    public final boolean resetOnEachWrite;

    public DeflateWriter(boolean resetOnEachWrite) {
        this.resetOnEachWrite = resetOnEachWrite;
        Buffer buffer = new Buffer();
        this.buffer = buffer;
        // Level -1 is the default compression level; true selects raw deflate with no zlib header
        // or checksum.
        Deflater deflater = new Deflater(-1, true);
        this.deflater = deflater;
        this.deflaterSink = new DeflaterSink(buffer, deflater);
    }

    public final boolean bufferEndsWith(Buffer buffer, ByteString byteString) {
        return buffer.rangeEquals(buffer.size() - byteString.size(), byteString);
    }

    @Override
    public void close() throws IOException {
        this.deflaterSink.close();
    }

    public final void writeCompressed(Buffer buffer) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        if (!(this.buffer.size() == 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Resetting clears the dictionary so each message compresses on its own; otherwise later
        // calls reuse earlier data as context.
        if (this.resetOnEachWrite) {
            this.deflater.reset();
        }
        this.deflaterSink.write(buffer, buffer.size());
        // Flushing pushes all pending compressed output into the private buffer, so the suffix
        // check sees the complete block.
        this.deflaterSink.flush();
        // Strip the 4-byte suffix when present; otherwise append a zero byte.
        if (bufferEndsWith(this.buffer, BrandColors.getBrandColor())) {
            long size = this.buffer.size() - 4;
            Buffer.UnsafeCursor readAndWriteUnsafe = this.buffer.readAndWriteUnsafe();
            try {
                readAndWriteUnsafe.resizeBuffer(size);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(readAndWriteUnsafe, th);
                }
            }
            CloseableKt.closeFinally(readAndWriteUnsafe, null);
        } else {
            this.buffer.writeByte(0);
        }
        buffer.write(this.buffer, this.buffer.size());
    }
}
