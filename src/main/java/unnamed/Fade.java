/*
 * Immutable pairing of a target alpha with the AnimationSpec that animates it, with value-based
 * equality.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import kotlin.jvm.internal.Intrinsics;

public final class Fade {
   public final float alpha;
   public final AnimationSpec animationSpec;

   public Fade(float alpha, AnimationSpec animationSpec) {
      this.alpha = alpha;
      this.animationSpec = animationSpec;
   }

   public final float getAlpha() {
      return this.alpha;
   }

   public final AnimationSpec getAnimationSpec() {
      return this.animationSpec;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Fade)) {
         return false;
      } else {
         Fade fade = (Fade)other;
         // Uses Float.compare rather than ==, so two NaN alphas count as equal and 0.0f differs
         // from -0.0f, which matches Float.hashCode below.
         if (Float.compare(this.alpha, fade.alpha) != 0) {
            return false;
         } else {
            return Intrinsics.areEqual(this.animationSpec, fade.animationSpec);
         }
      }
   }

   @Override
   public int hashCode() {
      int result = Float.hashCode(this.alpha);
      // Combines the alpha and spec hashes with the usual 31 multiplier, consistent with equals.
      return result * 31 + this.animationSpec.hashCode();
   }

   @Override
   public String toString() {
      float alphaValue = this.alpha;
      return "Fade(alpha=" + alphaValue + ", animationSpec=" + this.animationSpec + ")";
   }
}
