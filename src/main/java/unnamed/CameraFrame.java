/*
 * Describes a camera image buffer. Callers can read its surface, image proxy, dimensions, format
 * and plane count, flush or close it, and register a listener that runs on a given executor when
 * the frame is closed.
 */
package unnamed;

import androidx.camera.core.ImageProxy;
import android.view.Surface;

import java.util.concurrent.Executor;

public interface CameraFrame {
    Surface getSurface();

    void flush();

    void close();

    ImageProxy getImageProxy();

    ImageProxy getImageInfo();

    int getWidth();

    int getHeight();

    int getFormat();

    int getPlaneCount();

    void setOnCloseListener(FrameCloseListener listener, Executor executor);

    public interface FrameCloseListener {
        void onFrameClosed(CameraFrame frame);
    }
}
