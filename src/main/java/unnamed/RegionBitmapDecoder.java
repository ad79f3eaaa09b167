/*
 * Turns a JPEG packet into a Bitmap packet holding only its crop region. The crop is decoded
 * directly, so the new packet's crop rect spans the whole bitmap and its sensor-to-buffer
 * transform is shifted by the crop, while Exif, rotation and capture result carry over.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.Operation;
import androidx.camera.core.processing.Packet;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.IOException;
import java.util.Objects;

public final class RegionBitmapDecoder implements Operation {
   public Packet decode(Packet inputImage) throws ImageCaptureException {
      Rect cropRect = inputImage.getCropRect();
      Bitmap bitmap = decodeRegion((byte[])inputImage.getData(), cropRect);
      Exif details = inputImage.getExif();
      Objects.requireNonNull(details);

      // E.g. a crop of (100, 50, 740, 530) yields a 640x480 bitmap and crop rect (0, 0, 640, 480).
      return Packet.of(bitmap, details, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), inputImage.getRotationDegrees(), TransformUtils.updateSensorToBufferTransform(inputImage.getSensorToBufferTransform(), cropRect), inputImage.getCameraCaptureResult());
   }

   @Override
   public Object apply(Object input) throws ImageCaptureException {
      return this.decode((Packet) input);
   }

   public final Bitmap decodeRegion(byte[] bytes, Rect region) throws ImageCaptureException {
      BitmapRegionDecoder decoder;
      try {
         decoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.length, false);
      } catch (IOException e) {
         throw new ImageCaptureException(1, "Failed to decode JPEG.", e);
      }

      try {
         return decoder.decodeRegion(region, new BitmapFactory.Options());
      } finally {
         // Recycled in finally so the native decoder is freed even when decodeRegion throws.
         decoder.recycle();
      }
   }
}
