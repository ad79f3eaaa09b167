/*
 * Immutable ImageProcessor.Request value: both getters return the constructor arguments unchanged,
 * so an image processor reads its input image and requested output format straight from this
 * holder.
 */
package unnamed;

import androidx.camera.core.ImageProcessor;
import androidx.camera.core.ImageProxy;

/**
 * Pairs a camera image with the output format asked of its processing.
 */
public class CameraImageHolder implements ImageProcessor.Request {
    public final ImageProxy imageProxy;
    /**
     * Stored exactly as given, with no range or format check.
     */
    public final int outputFormat;

    public CameraImageHolder(ImageProxy imageProxy, int outputFormat) {
        this.imageProxy = imageProxy;
        this.outputFormat = outputFormat;
    }

    @Override
    public ImageProxy getInputImage() {
        return this.imageProxy;
    }

    @Override
    public int getOutputFormat() {
        return this.outputFormat;
    }
}
