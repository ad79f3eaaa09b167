/*
 * Canvas2 implementation in which every operation throws UnsupportedOperationException: clipping,
 * transforms, save and restore, drawing, flush and finish. No method reads its arguments, so any
 * use of this canvas fails on the first call.
 */
package unnamed;

public final class StubCanvas implements Canvas2 {
   @Override
   public void clipPath(
           Path2 clipPath,
           int clipOp
           ) {
      // Throws before looking at its arguments, so a null path and any clip op value give the same
      // exception.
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
      // Transforms throw as well, so this canvas keeps no matrix state.
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawLine(
           long startOffset,
           long endOffset,
           Paint2 paint) {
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
         Paint2 paint
      ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawPath(Path2 path, Paint2 paint) {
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
      // Calls that only manage state also throw, so code that saves and restores without drawing
      // still fails.
      throw new UnsupportedOperationException();
   }

   @Override
   public void restore() {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawImageRect(
           Image2 image,
           long srcOffset,
           long srcSize,
           long dstOffset,
           long dstSize,
           Paint2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void concat(float[] matrix) {
      // The matrix array is neither read nor changed.
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawText(TextLayout textLayout, Paint2 paint) {
      // Text drawing is not supported either; the layout and paint are ignored.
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
         Paint2 paint
      ) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void flush() {
      // The end-of-frame calls flush and finish throw too, so cleanup cannot go through this
      // canvas.
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawImage(Image2 image, long topLeft, Paint2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawCircle(long center, float radius, Paint2 paint) {
      // Throws no matter what the radius is, including zero or a negative value.
      throw new UnsupportedOperationException();
   }

   @Override
   public void drawRect(float left, float top, float right, float bottom, Paint2 paint) {
      throw new UnsupportedOperationException();
   }

   @Override
   public void finish() {
      throw new UnsupportedOperationException();
   }
}
