package unnamed;

import androidx.camera.core.d;

/**
 * Pairs a camera image with its rotation in degrees.
 */
public class CameraImageHolder implements CameraFrame {
    public final d imageProxy;
    public final int rotationDegrees;

    public CameraImageHolder(d imageProxy, int rotationDegrees) {
        this.imageProxy = imageProxy;
        this.rotationDegrees = rotationDegrees;
    }
}
