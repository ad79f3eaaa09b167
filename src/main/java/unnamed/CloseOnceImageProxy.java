/*
 * Wraps an ImageProxy so that repeated close calls reach the wrapped proxy only once.
 */
package unnamed;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CloseOnceImageProxy extends ForwardingImageProxy {
    public final AtomicBoolean closed;

    public CloseOnceImageProxy(ImageProxy imageProxy) {
        super(imageProxy);
        this.closed = new AtomicBoolean(false);
    }

    @Override
    public void close() {
        // getAndSet flips the flag atomically, so only the first caller, even across threads, sees
        // false.
        if (this.closed.getAndSet(true)) {
            return;
        }
        super.close();
    }
}
