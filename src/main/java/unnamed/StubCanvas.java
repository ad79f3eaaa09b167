package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Canvas;

/**
 * Every Canvas operation throws UnsupportedOperationException, so any drawing routed here fails
 * immediately instead of silently drawing nothing.
 */
public final class StubCanvas implements Canvas {
   @Override
   public void clipPath(
           Path clipPath,
           int clipOp
           ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void clipRect(
         float left,
         float top,
         float right,
         float bottom,
         int clipOp) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void translate(float dx, float dy) {
      // Transforms such as translate, scale, rotate and concat throw as well, so no canvas state
      // is ever recorded.
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawLine(
           long startOffset,
           long endOffset,
           Paint paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawRoundRect(
         float left,
         float top,
         float right,
         float bottom,
         float cornerRadiusX,
         float cornerRadiusY,
         Paint paint
      ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawPath(Path path, Paint paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void scale(float sx, float sy) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void rotate(float degrees) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void save() {
      // save and restore throw too, so even a bare save/restore pair fails on this canvas.
      throw new UnsupportedOperationException();
   }

   @Override
   public void restore() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawImageRect(
           ImageBitmap image,
           long srcOffset,
           long srcSize,
           long dstOffset,
           long dstSize,
           Paint paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void concat(float[] matrix) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawText(Rect textLayout, Paint paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawArc(
         float left,
         float top,
         float right,
         float bottom,
         float startAngle,
         float sweepAngle,
         boolean useCenter,
         Paint paint
      ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void flush() {
      // flush and finish are not no-ops either; a caller that always flushes or finishes will
      // throw here.
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawImage(ImageBitmap image, long topLeft, Paint paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawCircle(long center, float radius, Paint paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawRect(float left, float top, float right, float bottom, Paint paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void finish() {
      throw new UnsupportedOperationException();
   }
}
