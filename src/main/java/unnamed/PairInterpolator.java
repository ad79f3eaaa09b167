package unnamed;

import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.util.MathHelpersKt;

public abstract class PairInterpolator {
   /**
    * Builds a TextGeometricTransform by applying MathHelpersKt.lerp with the same fraction to the getScaleX() pair and to the getSkewX() pair.
    */
   public static final TextGeometricTransform lerp(TextGeometricTransform start, TextGeometricTransform stop, float fraction) {
      return new TextGeometricTransform(MathHelpersKt.lerp(start.getScaleX(), stop.getScaleX(), fraction), MathHelpersKt.lerp(start.getSkewX(), stop.getSkewX(), fraction));
   }
}
