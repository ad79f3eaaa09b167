/*
 * Opens cameras and reads their characteristics through the inherited cameraManager. Each platform
 * CameraAccessException is converted into CameraAccessExceptionCompat, so callers handle a single
 * checked exception type.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import java.util.concurrent.Executor;

public class CameraDeviceWrapper extends CameraManagerImpl {
    public CameraDeviceWrapper(Context context) {
        super(context);
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraAccessExceptionCompat {
        try {
            return this.cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            // Only CameraAccessException is converted; any other runtime exception from the
            // manager passes through unchanged.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }

    @Override
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
        try {
            this.cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
