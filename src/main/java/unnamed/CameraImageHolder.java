package unnamed;

import androidx.camera.core.ImageProxy;

/**
 * Pairs a camera image with its rotation in degrees.
 */
public class CameraImageHolder implements CameraFrame {
    public final ImageProxy imageProxy;
    public final int rotationDegrees;

    public CameraImageHolder(ImageProxy imageProxy, int rotationDegrees) {
        this.imageProxy = imageProxy;
        this.rotationDegrees = rotationDegrees;
    }
}
