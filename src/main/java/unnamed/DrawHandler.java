/*
 * Abstract base whose subclasses implement draw, given an ImageCaptureException, and dispose.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public abstract class DrawHandler {
    public abstract void draw(ImageCaptureException exception);

    public abstract void dispose();
}
