/*
 * Reads a block of header lines from an okio source into okhttp Headers, stopping at the first
 * empty line. All lines share one budget of 262144 (256 × 1024): each read passes the remaining
 * budget as the limit to readUtf8LineStrict and then subtracts the line's length.
 */
package unnamed;

import java.io.IOException;
import okhttp3.Headers;
import okio.BufferedSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LineReader {
    public static final Companion Companion = new Companion(null);
    public final BufferedSource source;
    // byte budget left for all lines still to be read
    public long remaining;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public LineReader(BufferedSource bufferedSource) {
        Intrinsics.checkNotNullParameter(bufferedSource, "source");
        this.source = bufferedSource;
        this.remaining = 262144L;
    }

    public final Headers readAll() throws IOException {
        Headers.Builder builder = new Headers.Builder();
        while (true) {
            String line = readUtf8Line();
            // The empty line that ends the block is consumed but not added; every other line goes
            // to addLenient.
            if (line.length() == 0) {
                return builder.build();
            }
            builder.addLenient$okhttp(line);
        }
    }

    public final String readUtf8Line() throws IOException {
        // readUtf8LineStrict throws when no line end appears within the limit, so a block over
        // budget fails instead of reading on.
        String line = this.source.readUtf8LineStrict(this.remaining);
        this.remaining -= (long) line.length();
        return line;
    }
}
