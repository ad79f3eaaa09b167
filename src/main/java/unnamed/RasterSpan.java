/*
 * A text replacement span that sizes an emoji glyph from its metadata so it fills the current line
 * height. getSize reads the paint's font metrics into a reused buffer and stores the scale, scaled
 * height and advance in fields. It then copies the line's vertical metrics to the caller so the
 * line keeps its height. advance and height hold -1 until getSize has run.
 */
package unnamed;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiMetadata;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class RasterSpan extends ReplacementSpan {
   public final EmojiMetadata rasterizer;
   public final Paint.FontMetricsInt fontMetrics;
   public short advance;
   public short height;
   public float scale;

   public RasterSpan(EmojiMetadata rasterizer) {
      super();
      Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
      this.rasterizer = rasterizer;
      this.fontMetrics = new Paint.FontMetricsInt();
      this.advance = -1;
      this.height = -1;
      this.scale = 1.0F;
   }

   public final EmojiMetadata getRasterizer() {
      return this.rasterizer;
   }

   public final int getAdvance() {
      return this.advance;
   }

   // Scales the glyph to the paint's line height and reports the scaled width.
   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      paint.getFontMetricsInt(this.fontMetrics);
      // Line height is descent minus ascent; an ascent of -40 and a descent of 10 give 50, so a
      // glyph 100 units tall gets a scale of 0.5.
      this.scale = (float)Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent) * 1.0F / (float)this.rasterizer.getHeight();
      this.height = (short)((float)this.rasterizer.getHeight() * this.scale);
      // Casting to short truncates toward zero, so a scaled width of 63.9 becomes an advance of
      // 63.
      this.advance = (short)((float)this.rasterizer.getWidth() * this.scale);
      if (fm != null) {
         fm.ascent = this.fontMetrics.ascent;
         fm.descent = this.fontMetrics.descent;
         fm.top = this.fontMetrics.top;
         fm.bottom = this.fontMetrics.bottom;
      }

      return this.advance;
   }
}
