/*
 * Tink keyset reader that parses one plain or encrypted keyset from a stream with an empty
 * extension registry. Either read closes the stream afterwards, whether parsing succeeded or
 * failed, so one instance serves a single read.
 */
package unnamed;

import com.google.crypto.tink.KeysetReader;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class ByteStreamParser implements KeysetReader {
    public final InputStream stream;

    public ByteStreamParser(InputStream inputStream) {
        this.stream = inputStream;
    }

    public static KeysetReader fromBytes(byte[] bytes) {
        return new ByteStreamParser(new ByteArrayInputStream(bytes));
    }

    @Override
    public Keyset read() {
        try {
            try {
                return Keyset.parseFrom(this.stream, ExtensionRegistryLite.getEmptyRegistry());
            } finally {
                // Runs on success and on a parse failure, so the caller never has to close the
                // stream.
                this.stream.close();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws; the throw here only marks this path as ending.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public EncryptedKeyset readEncrypted() {
        try {
            try {
                return EncryptedKeyset.parseFrom(this.stream, ExtensionRegistryLite.getEmptyRegistry());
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
        // The cast to T is unchecked and erased, so the original exception, checked or not,
        // propagates as it is.
        throw (T) thrown;
    }
}
