package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class BlockRequestBody extends Tz0 {
    public final Function0 block;
    public final Long contentLength;

    public BlockRequestBody(Long contentLength, Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.contentLength = contentLength;
        this.block = block;
    }

    @Override
    public long a() {
        // Returns -1 when no content length was given.
        Long l = this.contentLength;
        if (l != null) {
            return l.longValue();
        }
        return -1L;
    }

    @Override
    public Sd0 b() {
        return null;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public void e(Ei sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        try {
            // The block is invoked on every write, so each call opens a new channel and source.
            xj channel = (xj) this.block.invoke();
            AK0 source = ol0.j(rh.d(channel, null, 1, null));
            Throwable failure = null;
            Long written = null;
            try {
                written = sink.E(source);
            } catch (Throwable th) {
                failure = th;
            }
            // close the source, keeping a close error as suppressed when the write already failed
            if (source != null) {
                try {
                    source.close();
                } catch (Throwable closeError) {
                    if (failure != null) {
                        wJ.a(failure, closeError);
                    } else {
                        failure = closeError;
                    }
                }
            }
            if (failure != null) {
                throw failure;
            }
            Intrinsics.checkNotNull(written);
        } catch (IOException e) {
            throw sneakyThrow(e);
        } catch (Throwable th2) {
            throw new sM0(th2);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
