package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ByteStreamParser implements ProtoSource {
    public final InputStream stream;

    public ByteStreamParser(InputStream inputStream) {
        this.stream = inputStream;
    }

    public static ProtoSource fromBytes(byte[] bytes) {
        return new ByteStreamParser(new ByteArrayInputStream(bytes));
    }

    @Override
    public ParsedMessage parseFrom() {
        try {
            try {
                return ParsedMessage.parse(this.stream, RegistryProvider.empty());
            } finally {
                this.stream.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ParsedStreamMessage parseFromStream() {
        try {
            try {
                return ParsedStreamMessage.parse(this.stream, RegistryProvider.empty());
            } finally {
                this.stream.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
