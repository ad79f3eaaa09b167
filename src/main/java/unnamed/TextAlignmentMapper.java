/*
 * Maps an int alignment code to an android.text.Layout.Alignment, resolving the left and right
 * constants once at class load.
 */
package unnamed;

import android.text.Layout;
import kotlin.jvm.internal.Intrinsics;

public final class TextAlignmentMapper {
   public static final TextAlignmentMapper INSTANCE = new TextAlignmentMapper();
   public static final Layout.Alignment leftAlignment;
   public static final Layout.Alignment rightAlignment;

   /**
    * Codes 0 to 4 give normal, opposite, center, left and right. Any other code, such as 7 or -1,
    * falls back to ALIGN_NORMAL.
    */
   public final Layout.Alignment alignmentFor(int value) {
      Object result;
      switch (value) {
         case 0:
            result = Layout.Alignment.ALIGN_NORMAL;
            break;
         case 1:
            result = Layout.Alignment.ALIGN_OPPOSITE;
            break;
         case 2:
            result = Layout.Alignment.ALIGN_CENTER;
            break;
         case 3:
            result = leftAlignment;
            break;
         case 4:
            result = rightAlignment;
            break;
         default:
            result = Layout.Alignment.ALIGN_NORMAL;
      }

      return (Layout.Alignment)result;
   }

   // ALIGN_LEFT and ALIGN_RIGHT are hidden constants, so they are looked up by name
   static {
      Layout.Alignment[] alignments = Layout.Alignment.values();
      // Both start as ALIGN_NORMAL, so if no constant of that name exists the left and right codes
      // map to normal alignment.
      Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
      Layout.Alignment right = left;

      for(int i = 0; i < alignments.length; ++i) {
         Layout.Alignment candidate = alignments[i];
         if (Intrinsics.areEqual(candidate.name(), "ALIGN_LEFT")) {
            left = candidate;
         } else if (Intrinsics.areEqual(candidate.name(), "ALIGN_RIGHT")) {
            right = candidate;
         }
      }

      leftAlignment = left;
      rightAlignment = right;
   }
}
