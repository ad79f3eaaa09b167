/*
 * Mirrors the shape of Okio's Source: read into a Buffer, expose a Timeout, and close.
 */
package unnamed;
import okio.Timeout;
import okio.Buffer;

import java.io.Closeable;
import java.io.IOException;

public interface StreamSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
