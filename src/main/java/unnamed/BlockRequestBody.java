/*
 * Adapts a lazily produced byte channel into an OkHttp request body. The stored block runs only
 * when writeTo is called; its channel is turned into a blocking input stream and copied into the
 * sink, and the source is closed afterwards. The length comes from the optional field, and the
 * body declares no media type and reports itself as one-shot.
 */
package unnamed;

import io.ktor.client.engine.okhttp.StreamAdapterIOException;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.BlockingKt;
import kotlin.ExceptionsKt;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class BlockRequestBody extends RequestBody {
    public final Function0 block;
    public final Long contentLength;

    public BlockRequestBody(Long contentLength, Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.contentLength = contentLength;
        this.block = block;
    }

    @Override
    public long contentLength() {
        // A null length is reported as -1, which OkHttp treats as an unknown length.
        Long l = this.contentLength;
        if (l != null) {
            return l.longValue();
        }
        return -1L;
    }

    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public boolean isOneShot() {
        // Tells OkHttp not to write this body more than once, for example on a retry.
        return true;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        try {
            // The block is invoked here, once per writeTo call, so the channel is produced only at
            // write time.
            ByteReadChannel channel = (ByteReadChannel) this.block.invoke();
            Source source = Okio.source(BlockingKt.toInputStream(channel, null));
            Throwable failure = null;
            Long written = null;
            try {
                written = sink.writeAll(source);
            } catch (Throwable th) {
                failure = th;
            }
            // close the source, keeping a close error as suppressed when the write already failed
            if (source != null) {
                try {
                    source.close();
                } catch (Throwable closeError) {
                    if (failure != null) {
                        ExceptionsKt.addSuppressed(failure, closeError);
                    } else {
                        failure = closeError;
                    }
                }
            }
            // The write failure is rethrown, or the close failure if the write succeeded, and only
            // after the source has been closed.
            if (failure != null) {
                throw failure;
            }
            Intrinsics.checkNotNull(written);
        } catch (IOException e) {
            throw sneakyThrow(e);
        } catch (Throwable th2) {
            throw new StreamAdapterIOException(th2);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
