/*
 * Models a paint source as the Unspecified singleton, a ColorBrush or a ShaderBrush, each exposing
 * a packed color, an optional shader and an alpha. Companion turns a raw color, or a shader with
 * an alpha, into one of these variants. Both the unspecified color and a null shader collapse into
 * Unspecified. merge combines two brushes and prefers shader brushes, and ifUnspecified supplies a
 * lazily built fallback when a brush is the Unspecified singleton.
 */
package unnamed;

import androidx.compose.ui.graphics.ShaderBrush;
import androidx.compose.ui.graphics.SolidColor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public interface Brush {
   Companion COMPANION = Companion.INSTANCE;

   long getColor();

   Shader getShader();

   float getAlpha();

   /**
    * Result by case. When both are ShaderBrush, a new ShaderBrush gets other's shader and an alpha
    * picked by ColorOps.takeOrElse from other's alpha, with this brush's alpha as the lazy
    * fallback. When only other is a ShaderBrush, the result is other. When only this is one, the
    * result is this. When neither is, the result is other, unless other is Unspecified, in which
    * case it is this.
    */
   default Brush merge(Brush other) {
      boolean otherIsShaderBrush = other instanceof ShaderBrush;
      if (otherIsShaderBrush && this instanceof ShaderBrush) {
         final class AlphaFallback extends Lambda implements Function0 {
            AlphaFallback() {
               super(0);
            }

            @Override
            public final Float invoke() {
               return Brush.this.getAlpha();
            }
         }
         other = new ShaderBrush(((ShaderBrush)other).getShaderImpl(), ColorOps.takeOrElse(other.getAlpha(), new AlphaFallback()));
      } else if (!otherIsShaderBrush || this instanceof ShaderBrush) {
         if (!otherIsShaderBrush && this instanceof ShaderBrush) {
            other = this;
         } else {
            final class SelfFallback extends Lambda implements Function0 {
               SelfFallback() {
                  super(0);
               }

               @Override
               public final Brush invoke() {
                  return Brush.this;
               }
            }
            other = other.ifUnspecified(new SelfFallback());
         }
      }

      return other;
   }

   default Brush ifUnspecified(Function0 block) {
      // The check uses equals, which Unspecified does not override, so it is identity with the
      // singleton; the block runs only on that match.
      return !Intrinsics.areEqual(this, Brush.Unspecified.INSTANCE) ? this : (Brush)block.invoke();
   }

   public static final class Unspecified implements Brush {
      public static final Unspecified INSTANCE = new Unspecified();

      @Override
      public long getColor() {
         return ColorUtils.Companion.getUnspecified();
      }

      @Override
      public Shader getShader() {
         return null;
      }

      @Override
      public float getAlpha() {
         return Float.NaN;
      }
   }

   public static final class Companion {
      public static final Companion INSTANCE = new Companion();

      public final Brush solidColor(long color) {
         // A color equal to the unspecified color never becomes a ColorBrush; it maps to the
         // shared Unspecified singleton.
         return color != ColorUtils.Companion.getUnspecified() ? new ColorBrush(color, null) : Brush.Unspecified.INSTANCE;
      }

      public final Brush createBrush(Shader shader, float alpha) {
         Brush brush;
         if (shader == null) {
            brush = Brush.Unspecified.INSTANCE;
         } else if (shader instanceof SolidColor) {
            brush = solidColor(ColorOps.withAlpha(((SolidColor)shader).getColor(), alpha));
         } else {
            if (!(shader instanceof ShaderImpl)) {
               // Any shader that is neither null, SolidColor nor ShaderImpl ends here with
               // UnknownCaseException.
               throw new UnknownCaseException();
            }

            brush = new ShaderBrush((ShaderImpl)shader, alpha);
         }

         return brush;
      }
   }
}
