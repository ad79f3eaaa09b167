package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

public interface CameraFrame {
    Surface getSurface();

    void flush();

    void close();

    androidx.camera.core.d getImageProxy();

    androidx.camera.core.d getImageInfo();

    int getWidth();

    int getHeight();

    int getFormat();

    int getPlaneCount();

    void setOnCloseListener(FrameCloseListener listener, Executor executor);

    /**
     * This is the callback type taken by setOnCloseListener. It receives the frame being closed.
     */
    public interface FrameCloseListener {
        void onFrameClosed(CameraFrame frame);
    }
}
