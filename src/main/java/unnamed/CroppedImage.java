/*
 * Wraps a CameraX image proxy so that its reported width, height and image info can be replaced.
 * It also stores its own crop rectangle, which is clipped to those reported dimensions and guarded
 * by a lock.
 */
package unnamed;

import android.graphics.Rect;
import androidx.camera.core.ImageInfo;
import android.util.Size;

/**
 * 图像代理包装
 * 可覆盖宽高，并可设置限制在图像范围内的裁剪区域
 */
public final class CroppedImage extends androidx.camera.core.ForwardingImageProxy {
   public final int width;
   public final Object lock;
   public final ImageInfo metadata;
   public final int height;
   public Rect cropRect;

   public CroppedImage(androidx.camera.core.ImageProxy imageProxy, ImageInfo imageRef) {
      // With no target size, the dimensions come from the wrapped image.
      this(imageProxy, (Size)null, imageRef);
   }

   public CroppedImage(androidx.camera.core.ImageProxy imageProxy, Size targetSize, ImageInfo imageRef) {
      super(imageProxy);
      this.lock = new Object();
      if (targetSize == null) {
         this.width = super.getWidth();
         this.height = super.getHeight();
      } else {
         this.width = targetSize.getWidth();
         this.height = targetSize.getHeight();
      }

      this.metadata = imageRef;
   }

   @Override
   public void setCropRect(Rect rect) {
      if (rect != null) {
         Rect clipped = new Rect(rect);
         // Clipping uses the overridden width and height, not the wrapped image's size.
         int maxWidth = this.getWidth();
         int maxHeight = this.getHeight();
         // For example, a rect from (-10,-10) to (50,50) on a 40x30 image becomes (0,0)-(40,30). A
         // rect with no overlap becomes empty, not null.
         if (!clipped.intersect(0, 0, maxWidth, maxHeight)) {
            clipped.setEmpty();
         }

         // A null argument skips clipping and is stored as null, which sends getCropRect back to
         // the wrapped image.
         rect = clipped;
      }

      // Reads and writes of cropRect are under lock.
      synchronized(this.lock) {
         this.cropRect = rect;
      }
   }

   @Override
   public Rect getCropRect() {
      synchronized(this.lock) {
         if (this.cropRect == null) {
            // No rect has been set, or it was reset with null, so the wrapped image answers.
            return super.getCropRect();
         }

         // Returns a copy, so callers cannot change the stored rect outside the lock.
         return new Rect(this.cropRect);
      }
   }

   @Override
   public ImageInfo getImageInfo() {
      return this.metadata;
   }

   @Override
   public int getHeight() {
      return this.height;
   }

   @Override
   public int getWidth() {
      return this.width;
   }
}
