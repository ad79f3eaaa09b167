package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.IOException;
import java.util.Objects;

public final class RegionBitmapDecoder implements Operation {
   public Packet decode(Packet inputImage) {
      Rect cropRect = inputImage.b();
      Bitmap bitmap = decodeRegion((byte[])inputImage.c(), cropRect);
      LJ details = inputImage.d();
      Objects.requireNonNull(details);

      // The bitmap already holds only the cropped region, so its rect starts at 0,0 with the
      // bitmap's own size.
      return Packet.j(bitmap, details, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), inputImage.f(), TransformUtils.q(inputImage.g(), cropRect), inputImage.a());
   }

   @Override
   public Object apply(Object input) {
      return this.decode((Packet) input);
   }

   public final Bitmap decodeRegion(byte[] bytes, Rect region) {
      BitmapRegionDecoder decoder;
      try {
         // The decoder reads the whole byte array. Any IOException is rethrown as LV, so callers
         // never see the checked exception.
         decoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.length, false);
      } catch (IOException e) {
         throw new LV(1, "Failed to decode JPEG.", e);
      }

      return decoder.decodeRegion(region, new BitmapFactory.Options());
   }
}
