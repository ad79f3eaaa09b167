package unnamed;

/**
 * Reads lines from source against one shared budget. Each line read lowers what later lines may
 * use.
 */
public final class LineReader {
    public static final Companion Companion = new Companion(null);
    public final Fi source;
    // byte budget left for all lines still to be read
    public long remaining;

    public static final class Companion {
        public Companion() {
        }

        public Companion(mB defaultConstructorMarker) {
            this();
        }
    }

    public LineReader(Fi bufferedSource) {
        xZ.h(bufferedSource, "source");
        this.source = bufferedSource;
        // 262144 = 256 × 1024.
        this.remaining = 262144L;
    }

    /**
     * Collects lines until the first empty one. That line ends the read and is not added.
     */
    public final JR readAll() {
        JR.a builder = new JR.a();
        while (true) {
            String line = readUtf8Line();
            if (line.length() == 0) {
                return builder.e();
            }
            builder.b(line);
        }
    }

    public final String readUtf8Line() {
        String line = this.source.H(this.remaining);
        // The budget drops by the line's char count, and the next read is passed the smaller
        // remainder.
        this.remaining -= (long) line.length();
        return line;
    }
}
