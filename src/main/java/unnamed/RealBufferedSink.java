/*
 * Buffers writes in an okio Buffer and forwards them to a wrapped Sink. Each single-value write
 * checks the closed flag, appends to the buffer, then calls emitCompleteSegments. That call passes
 * on only the bytes that fill complete segments and keeps the partial tail buffered. emit pushes
 * everything buffered, flush does the same and then flushes the sink, and close writes the rest
 * and closes the sink.
 */
package unnamed;

import okio.Buffer;
import okio.BufferedSink;
import okio.Sink;
import okio.Source;
import okio.Timeout;
import okio.ByteString;
import kotlin.jvm.internal.Intrinsics;
import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Set only by close. Afterwards emit, flush and the single-value writes throw
     * IllegalStateException, and close returns at once.
     */
    public boolean closed;
    public final Sink sink;
    /**
     * Holds bytes not yet passed to sink. buffer() exposes it directly, so bytes appended there
     * leave only at the next emit, emitCompleteSegments, flush or close.
     */
    public final Buffer bufferField;

    @Override
    public int write(ByteBuffer source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Returns how many bytes the buffer took from source.
        int write = this.bufferField.write(source);
        emitCompleteSegments();
        return write;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.write(source, byteCount);
        emitCompleteSegments();
    }

    public RealBufferedSink(Sink sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
        this.bufferField = new Buffer();
    }

    @Override
    public BufferedSink writeInt(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeLong(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.writeLong(v);
        return emitCompleteSegments();
    }

    @Override
    public long writeAll(Source source) {
        Intrinsics.checkNotNullParameter(source, "source");
        long totalBytesRead = 0;
        while (true) {
            // Reads chunks of up to 8192 bytes straight into the buffer until the source returns
            // -1, emitting complete segments after each chunk. The closed flag is checked only
            // inside emitCompleteSegments, after a read has succeeded.
            long read = source.read(this.bufferField, 8192L);
            if (read == -1) {
                return totalBytesRead;
            }
            totalBytesRead += read;
            emitCompleteSegments();
        }
    }

    @Override
    public BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Counts only fully filled segments, so the partially filled tail stays buffered and small
        // writes are batched. A result of zero writes nothing to sink.
        long completeSegmentByteCount = this.bufferField.completeSegmentByteCount();
        if (completeSegmentByteCount > 0) {
            this.sink.write(this.bufferField, completeSegmentByteCount);
        }
        return this;
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.writeUtf8(string);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(byte[] source, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.write(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink write(ByteString byteString) {
        Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.write(byteString);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink writeDecimalLong(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.writeDecimalLong(v);
        return emitCompleteSegments();
    }

    @Override
    public void close() {
        if (this.closed) {
            return;
        }
        // Keeps the first failure so that the sink is still closed when writing the remaining
        // bytes fails. In that case a later close failure is dropped.
        Throwable failure = null;
        try {
            if (this.bufferField.size() > 0) {
                Sink sink = this.sink;
                Buffer buffer = this.bufferField;
                sink.write(buffer, buffer.size());
            }
        } catch (Throwable e) {
            failure = e;
        }
        try {
            this.sink.close();
        } catch (Throwable e) {
            if (failure == null) {
                failure = e;
            }
        }
        // Set before rethrowing, so a second call to close returns immediately instead of
        // retrying.
        this.closed = true;
        if (failure != null) {
            // rethrow declares a RuntimeException return so this can be a throw statement, while
            // the original throwable, checked or not, propagates unchanged.
            throw rethrow(failure);
        }
    }

    @Override
    public Buffer buffer() {
        return this.bufferField;
    }

    @Override
    public void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Unlike emitCompleteSegments, this writes every buffered byte, including a partial
        // segment, before flushing sink.
        if (this.bufferField.size() > 0) {
            Sink sink = this.sink;
            Buffer buffer = this.bufferField;
            sink.write(buffer, buffer.size());
        }
        this.sink.flush();
    }

    @Override
    public boolean isOpen() {
        return !this.closed;
    }

    @Override
    public BufferedSink write(byte[] source) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.write(source);
        return emitCompleteSegments();
    }

    @Override
    public BufferedSink emit() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Sends all buffered bytes like flush, but does not flush sink itself.
        long size = this.bufferField.size();
        if (size > 0) {
            this.sink.write(this.bufferField, size);
        }
        return this;
    }

    @Override
    public BufferedSink writeShort(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.writeShort(i);
        return emitCompleteSegments();
    }

    @Override
    public Timeout timeout() {
        // The timeout belongs to the wrapped sink; this class adds none of its own.
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ")";
    }

    @Override
    public BufferedSink writeByte(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.bufferField.writeByte(i);
        return emitCompleteSegments();
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the throwable leaves as
        // it was.
        throw (T) thrown;
    }
}
