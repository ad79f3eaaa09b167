/*
 * Reads characters from an InputStream decoded as UTF-8. Each read goes to an
 * InputStreamCharReader that the constructor builds once.
 */
package unnamed;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;
import java.io.InputStream;

public final class StreamCharReader implements CharReader {
    public final InputStreamCharReader reader;

    public StreamCharReader(InputStream stream) {
        Intrinsics.checkNotNullParameter(stream, "stream");
        this.reader = new InputStreamCharReader(stream, Charsets.UTF_8);
    }

    @Override // unnamed.CharReader
    public int read(char[] buffer, int offset, int length) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // The offset, length and return value go through unchanged, so end-of-stream is signalled
        // however the wrapped reader signals it.
        return this.reader.read(buffer, offset, length);
    }
}
