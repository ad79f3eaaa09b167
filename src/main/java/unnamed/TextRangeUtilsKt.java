/*
 * Computes where a range ends up once the other range is taken out of the text, with each range
 * held in one long.
 */
package unnamed;

public abstract class TextRangeUtilsKt {
   public static final long unionTextRange(long $this$unionTextRange, long other) {
      int start = TextRangeOps.getMin($this$unionTextRange);
      int end = TextRangeOps.getMax($this$unionTextRange);
      // Four overlap cases: other covering this collapses to other's start; this covering other
      // shrinks end by other's length; otherwise it is clipped. E.g. [2,10] with [4,6] gives
      // [2,8], and [5,10] with [3,7] gives [3,6].
      if (TextRangeOps.intersects(other, $this$unionTextRange)) {
         if (TextRangeOps.contains(other, $this$unionTextRange)) {
            start = TextRangeOps.getMin(other);
            end = start;
         } else if (TextRangeOps.contains($this$unionTextRange, other)) {
            end -= TextRangeOps.getLength(other);
         } else if (!TextRangeOps.containsOffset(other, start)) {
            end = TextRangeOps.getMin(other);
         } else {
            start = TextRangeOps.getMin(other);
            end -= TextRangeOps.getLength(other);
         }
      } else if (end > TextRangeOps.getMin(other)) {
         start -= TextRangeOps.getLength(other);
         end -= TextRangeOps.getLength(other);
      }

      return TextRangeFactory.create(start, end);
   }
}
