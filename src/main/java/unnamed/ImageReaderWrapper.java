/*
 * Adapts an ImageReader to the CameraFrame interface and serialises each access to the reader on
 * one lock. The two acquire methods turn the reader's "not initialized" runtime error into a null
 * result and wrap any acquired Image in an AndroidImageProxy. setOnCloseListener installs an
 * image-available callback on the main handler; while listenerDetached is false, that callback
 * posts notifyListener to the given executor. flush sets the flag and removes the callback.
 */
package unnamed;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import androidx.camera.core.AndroidImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.Executor;

public class ImageReaderWrapper implements CameraFrame {
    public final ImageReader imageReader;

    /**
     * True until setOnCloseListener runs, and true again after flush. onImageAvailable reads it
     * under the lock, so a callback arriving after flush forwards nothing.
     */
    public boolean listenerDetached = true;

    /**
     * Guards the reader and listenerDetached; every method that touches either one takes it.
     */
    public final Object lock = new Object();

    public ImageReaderWrapper(ImageReader imageReader) {
        this.imageReader = imageReader;
    }

    public final boolean isReaderClosedError(RuntimeException runtimeException) {
        // Matches this exact message text only; the acquire methods rethrow any other
        // RuntimeException.
        return "ImageReaderContext is not initialized".equals(runtimeException.getMessage());
    }

    public final void notifyListener(CameraFrame.FrameCloseListener frameCloseListener) {
        frameCloseListener.onFrameClosed(this);
    }

    @Override
    public void close() {
        synchronized (this.lock) {
            this.imageReader.close();
        }
    }

    @Override
    public ImageProxy getImageInfo() {
        synchronized (this.lock) {
            Image image;
            try {
                // Takes the latest available image, whereas getImageProxy takes the next one with
                // acquireNextImage.
                image = this.imageReader.acquireLatestImage();
            } catch (RuntimeException e) {
                if (!isReaderClosedError(e)) {
                    throw e;
                }
                image = null;
            }
            if (image != null) {
                return new AndroidImageProxy(image);
            }
        }
        // Null when the reader reports the closed-state error or has no image ready.
        return null;
    }

    @Override
    public int getFormat() {
        int imageFormat;
        synchronized (this.lock) {
            imageFormat = this.imageReader.getImageFormat();
        }
        return imageFormat;
    }

    @Override
    public int getHeight() {
        int height;
        synchronized (this.lock) {
            height = this.imageReader.getHeight();
        }
        return height;
    }

    @Override
    public ImageProxy getImageProxy() {
        synchronized (this.lock) {
            Image image;
            try {
                image = this.imageReader.acquireNextImage();
            } catch (RuntimeException e) {
                if (!isReaderClosedError(e)) {
                    throw e;
                }
                image = null;
            }
            if (image != null) {
                return new AndroidImageProxy(image);
            }
        }
        return null;
    }

    @Override
    public Surface getSurface() {
        Surface surface;
        synchronized (this.lock) {
            surface = this.imageReader.getSurface();
        }
        return surface;
    }

    @Override
    public int getWidth() {
        int width;
        synchronized (this.lock) {
            width = this.imageReader.getWidth();
        }
        return width;
    }

    @Override
    public void flush() {
        synchronized (this.lock) {
            this.listenerDetached = true;
            this.imageReader.setOnImageAvailableListener(null, null);
        }
    }

    @Override
    public int getPlaneCount() {
        int maxImages;
        synchronized (this.lock) {
            // Returns the reader's getMaxImages value.
            maxImages = this.imageReader.getMaxImages();
        }
        return maxImages;
    }

    @Override
    public void setOnCloseListener(CameraFrame.FrameCloseListener frameCloseListener, Executor executor) {
        synchronized (this.lock) {
            this.listenerDetached = false;
            ImageReader.OnImageAvailableListener listener = reader -> onImageAvailable(executor, frameCloseListener, reader);
            // The callback runs on the main handler, and the executor then runs the listener,
            // which receives this wrapper rather than the reader or an image.
            this.imageReader.setOnImageAvailableListener(listener, MainHandler.getHandler());
        }
    }

    public final void onImageAvailable(Executor executor, CameraFrame.FrameCloseListener frameCloseListener, ImageReader imageReader) {
        synchronized (this.lock) {
            if (!this.listenerDetached) {
                // No image is acquired here; the listener only learns that one is available.
                executor.execute(() -> notifyListener(frameCloseListener));
            }
        }
    }
}
