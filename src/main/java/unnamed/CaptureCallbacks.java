/*
 * Static helper that forwards a lost-buffer event, with its session, request, target surface and
 * frame number, unchanged to the given camera2 capture callback.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public abstract class CaptureCallbacks {
    public static void dispatchCaptureBufferLost(CameraCaptureSession.CaptureCallback captureCallback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frameNumber) {
        captureCallback.onCaptureBufferLost(cameraCaptureSession, captureRequest, surface, frameNumber);
    }
}
