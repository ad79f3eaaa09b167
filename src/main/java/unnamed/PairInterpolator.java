package unnamed;

import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.util.MathHelpersKt;

public abstract class PairInterpolator {
   /**
    * Builds an TextGeometricTransform by applying MathHelpersKt.a with the same fraction to the b() pair and to the c() pair.
    */
   public static final TextGeometricTransform lerp(TextGeometricTransform start, TextGeometricTransform stop, float fraction) {
      return new TextGeometricTransform(MathHelpersKt.lerp(start.getScaleX(), stop.getScaleX(), fraction), MathHelpersKt.lerp(start.getSkewX(), stop.getSkewX(), fraction));
   }
}
