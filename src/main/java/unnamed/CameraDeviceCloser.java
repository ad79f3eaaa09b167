/*
 * Static helper that closes the given camera device directly.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

public abstract class CameraDeviceCloser {
    public static void closeDevice(CameraDevice cameraDevice) {
        cameraDevice.close();
    }
}
