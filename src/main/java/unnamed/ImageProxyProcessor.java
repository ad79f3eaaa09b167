/*
 * Turns a camera ImageProxy and its capture settings into a ProcessedImage. apply parses EXIF only
 * for frames of format 256 and rewinds the first plane's buffer afterwards. It takes the rotation
 * path when the shared pipeline lock reports a JPEG, and the plain path otherwise. The rotation
 * path turns the image by the difference between the settings rotation and the EXIF rotation, and
 * maps the crop rect with that same matrix. It also appends the matrix to the sensor-to-buffer
 * transform. Any throwable raised inside apply is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageProxy;

import java.io.IOException;
import java.nio.Buffer;

public final class ImageProxyProcessor implements ProcessingOperation {
    public ImageProxyProcessor() {
    }

    public static ProcessedImage buildWithoutRotation(ImageSettings settings, ExifData exif, ImageProxy imageProxy) {
        // Crop rect, rotation degrees and sensor transform pass through from the settings
        // unchanged; exif may be null on this path.
        return ProcessedImage.of(imageProxy, exif, settings.getCropRect(), settings.getRotationDegrees(), settings.getSensorToBufferTransform(), getBufferInfo(imageProxy));
    }

    public static ProcessedImage buildWithRotation(ImageSettings settings, ExifData exif, ImageProxy imageProxy) {
        Size imageSize = new Size(imageProxy.getWidth(), imageProxy.getHeight());
        // Example: settings 270 and EXIF 90 give 180. The value is normalized before isSwapped
        // decides whether width and height trade places.
        int rotationDegrees = settings.getRotationDegrees() - exif.getRotationDegrees();
        Size size = getRotatedSize(rotationDegrees, imageSize);
        // Maps the original image rect onto the rect of the rotated size by rotationDegrees. The
        // same matrix moves the crop rect and is appended to the sensor transform.
        Matrix matrix = RotationUtils.getRectToRectMatrix(new RectF(0.0f, 0.0f, imageSize.getWidth(), imageSize.getHeight()), new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight()), rotationDegrees);
        // The EXIF rotation is passed as the result's rotation value. The difference has been
        // folded into the size, the crop rect and the transform.
        return ProcessedImage.ofRotated(
                imageProxy, exif, size,
                mapRect(settings.getCropRect(), matrix), exif.getRotationDegrees(),
                concatMatrices(settings.getSensorToBufferTransform(), matrix),
                getBufferInfo(imageProxy)
        );
    }

    public static BufferInfo getBufferInfo(ImageProxy imageProxy) {
        // The cast expects a CaptureResultImageInfo; any other image info type throws
        // ClassCastException.
        return ((CaptureResultImageInfo) imageProxy.getImageInfo()).getBufferInfo();
    }

    public static Size getRotatedSize(int i, Size size) {
        // Returns the same Size object when no swap is needed, and a new one with width and height
        // exchanged otherwise.
        return RotationUtils.isSwapped(RotationUtils.normalizeRotation(i)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static Rect mapRect(Rect rect, Matrix matrix) {
        RectF rectF = new RectF(rect);
        matrix.mapRect(rectF);
        // A rotation can leave left greater than right or top greater than bottom, so sort
        // reorders them before rounding.
        rectF.sort();
        Rect rect2 = new Rect();
        // Rounds each edge to the nearest integer pixel.
        rectF.round(rect2);
        return rect2;
    }

    public static Matrix concatMatrices(Matrix matrix, Matrix matrix2) {
        // Works on a copy, so the first matrix passed in is left unchanged; postConcat applies the
        // second matrix after the first.
        Matrix matrix3 = new Matrix(matrix);
        matrix3.postConcat(matrix2);
        return matrix3;
    }

    public ProcessedImage apply(ProcessingRequest.Input input) {
        try {
            ExifData exifData;
            ImageProxy imageProxy = input.getImageProxy();
            ImageSettings imageSettings = input.getSettings();
            // EXIF is read only for format 256; for any other format exifData stays null.
            if (imageProxy.getFormat() == 256) {
                try {
                    // keeps the IOException handler below legal
                    if (false) {
                        throw (IOException) null;
                    }
                    // Parsing reads through the first plane's buffer, so the rewind that follows
                    // resets its position for later readers.
                    exifData = ExifData.from(imageProxy);
                    ((Buffer) imageProxy.getPlanes()[0].getBuffer()).rewind();
                } catch (IOException e) {
                    // A parse failure becomes a CodedException with code 1, with the IOException
                    // kept as its cause.
                    throw new CodedException(1, "Failed to extract EXIF data.", e);
                }
            } else {
                exifData = null;
            }
            // The JPEG test here is separate from the format check above, so exif is checked for
            // null before the rotation path uses it.
            if (CameraPreviewPipeline.SHARED_LOCK.isJpeg(imageProxy)) {
                Preconditions.checkNotNull(exifData, "JPEG image must have exif.");
                return buildWithRotation(imageSettings, exifData, imageProxy);
            }
            return buildWithoutRotation(imageSettings, exifData, imageProxy);
        } catch (Throwable thrown) {
            // Checked and unchecked throwables leave as they are; the declared return type only
            // lets this throw statement compile.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object apply(Object o) {
        // Generic entry point; it casts the argument and delegates to the typed apply.
        return apply((ProcessingRequest.Input) o);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
