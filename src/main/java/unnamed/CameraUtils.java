/*
 * Static helpers that forward to the camera2 API: one relays a capture-queue-empty notification to
 * a session state callback, the other builds an OutputConfiguration for a given size and surface
 * class.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public abstract class CameraUtils {

    public static void notifyCaptureQueueEmpty(
            CameraCaptureSession.StateCallback stateCallback,
            CameraCaptureSession cameraCaptureSession) {

        stateCallback.onCaptureQueueEmpty(cameraCaptureSession);
    }

    public static <T> OutputConfiguration createOutputConfiguration(Size size, Class<T> cls) {
        return new OutputConfiguration(size, cls);
    }
}
