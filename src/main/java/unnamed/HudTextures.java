/*
 * Draws HUD decoration with Compose: a composable that strokes L-shaped brackets into the four
 * corners of its area, and two modifiers that paint over existing content, one with tiled gray
 * noise and one with a radial darkening toward the corners. The noise bitmap is built once by
 * TextureBitmapFactory behind textureBrushLazy and shared by every getter and draw.
 * HudCornerBrackets turns $changed and $default into dirty flags, may skip, resolves defaults,
 * remembers its draw lambda keyed on length, stroke width and color, and registers a restart
 * lambda that calls it again.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

public abstract class HudTextures {
   /**
    * LazyKt.lazy without a mode synchronizes, so the bitmap is created once, on the first
    * getValue, and reused from then on.
    */
   public static final Lazy textureBrushLazy = LazyKt.lazy(TextureBitmapFactory.INSTANCE);

   /**
    * $default bits: 1 modifier, 2 color, 4 length, 8 strokeWidth. Each parameter has a 3-bit slot
    * in $changed and dirty, at masks 0xe, 0x70, 0x380 and 0x1c00; bit 0 set forces the body to
    * run.
    */
   public static final void HudCornerBrackets_oMI9zvI(Modifier modifier, long color, float length, float strokeWidth, Composer $composer, int $changed, int $default) {
      // Compose change flags: per parameter whether it is defaulted, changed or unchanged
      int dirty = $changed;
      $composer = $composer.startRestartGroup(-460561238);
      int modifierDefault = $default & 1;
      Modifier currentModifier;
      if (modifierDefault != 0) {
         // OR-ing 6 sets both low bits of the modifier slot, so the skip check treats a defaulted
         // modifier as unchanged.
         dirty = $changed | 6;
         currentModifier = modifier;
      } else if (($changed & 0xe) == 0) {
         currentModifier = modifier;
         // Only when the caller left the slot uncertain (0) does the composer compare the modifier
         // with last time: 4 means different, 2 the same.
         dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         currentModifier = modifier;
      }

      if (($changed & 0x70) == 0) {
         // A defaulted color is marked 16, the same; its slot is cleared again once the default is
         // resolved below.
         dirty |= ($default & 2) == 0 && $composer.changed(color) ? 32 : 16;
      }

      int lengthDefault = $default & 4;
      if (lengthDefault != 0) {
         // As for the modifier, a defaulted length sets both slot bits so it never blocks
         // skipping; strokeWidth does the same with 0xc00.
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= $composer.changed(length) ? 256 : 128;
      }

      int strokeWidthDefault = $default & 8;
      if (strokeWidthDefault != 0) {
         dirty |= 0xc00;
      } else if (($changed & 0x1c00) == 0) {
         dirty |= $composer.changed(strokeWidth) ? 2048 : 1024;
      }

      // 1170 = 0x2 + 0x10 + 0x80 + 0x400 means every slot reads "same" and bit 0 is clear. Only
      // then may the body be skipped, and only when $composer.getSkipping() is also true.
      if ((dirty & 0x16db) != 1170 || !$composer.getSkipping()) {
         // Reached when any slot differs, bit 0 forces a run, or the composer is not skipping.
         $composer.startDefaults();
         // Defaults are resolved only on a normal call; a restart call sets bit 0 and passes
         // values that were resolved already, so that branch skips the group instead.
         if (($changed & 1) == 0 || $composer.getDefaultsInvalid()) {
            if (modifierDefault != 0) {
               currentModifier = Modifier.Companion;
            }

            if (($default & 2) != 0) {
               color = AnaiThemeKt.accentTint(0.55F, $composer, 6);
               // -113 clears the 0x70 color slot to 0, uncertain, so the key check below asks the
               // composer whether the resolved color changed.
               dirty &= -113;
            }

            if (lengthDefault != 0) {
               // These are converted to pixels by toPx at draw time, not here.
               length = 18.0F;
            }

            if (strokeWidthDefault != 0) {
               strokeWidth = 1.5F;
            }
         } else {
            $composer.skipToGroupEnd();
            if (($default & 2) != 0) {
               // Cleared here too, so even a skipped defaults group leaves the color slot
               // uncertain for the key check.
               dirty &= -113;
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-460561238, dirty, -1, "chat.anai.app.ui.hud.components.HudCornerBrackets (HudTexture.kt:98)");
         }

         $composer.startReplaceableGroup(-1292200018);
         // The painter is rebuilt when length or stroke was marked different (256, 2048), when the
         // color slot reads different (32), or when it is uncertain and the composer reports the
         // color changed. The modifier is not a key because the painter does not use it.
         int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
               | ((dirty & 0x70 ^ 0x30) > 32 && $composer.changed(color) || (dirty & 0x30) == 32 ? 1 : 0);
         Object cached = $composer.rememberedValue();
         if (invalid != 0 || cached == Composer.Companion.getEmpty()) {
            // The painter captures these copies, so a cached painter keeps drawing with the values
            // it was built with; that is why they are keys above.
            float bracketLength = length;
            float bracketStroke = strokeWidth;
            long bracketColor = color;
            final class BracketPainter extends Lambda implements Function1 {
               public BracketPainter() {
                  super(1);
               }

               public final void invoke(DrawScope $this$Canvas) {
                  Intrinsics.checkNotNullParameter($this$Canvas, "$this$Canvas");
                  // Bracket arms are capped at half the shorter side so opposite brackets cannot
                  // overlap. Example: 18 dp at density 2 is 36 px; on a 50×200 px canvas the arm
                  // becomes min(36, 25) = 25 px.
                  float cornerLength = RangesKt.coerceAtMost(unnamed.DrawScope.toPx_0680j_4($this$Canvas, bracketLength), unnamed.Size.getMinDimension_impl(unnamed.DrawScope.getSize_NH_jbRc($this$Canvas)) / 2.0F);
                  float stroke = unnamed.DrawScope.toPx_0680j_4($this$Canvas, bracketStroke);
                  float w = unnamed.Size.getWidth_impl(unnamed.DrawScope.getSize_NH_jbRc($this$Canvas));
                  float h = unnamed.Size.getHeight_impl(unnamed.DrawScope.getSize_NH_jbRc($this$Canvas));
                  // top-left corner
                  unnamed.DrawScope.drawLine_NGM6Ib0$default($this$Canvas, bracketColor, OffsetKt.Offset(0.0F, cornerLength), OffsetKt.Offset(0.0F, 0.0F), stroke, 0, null, 0.0F, null, 0, 496, null);
                  // Each corner is two lines meeting at the corner point. The mask 496 marks cap,
                  // path effect, alpha, color filter and blend mode as defaulted, so those five
                  // take their library defaults.
                  unnamed.DrawScope.drawLine_NGM6Ib0$default($this$Canvas, bracketColor, OffsetKt.Offset(0.0F, 0.0F), OffsetKt.Offset(cornerLength, 0.0F), stroke, 0, null, 0.0F, null, 0, 496, null);
                  // top-right corner
                  float right = w - cornerLength;
                  // right and bottom are where the far arms start, e.g. w = 200 and an arm of 25
                  // give right = 175.
                  unnamed.DrawScope.drawLine_NGM6Ib0$default($this$Canvas, bracketColor, OffsetKt.Offset(right, 0.0F), OffsetKt.Offset(w, 0.0F), stroke, 0, null, 0.0F, null, 0, 496, null);
                  unnamed.DrawScope.drawLine_NGM6Ib0$default($this$Canvas, bracketColor, OffsetKt.Offset(w, 0.0F), OffsetKt.Offset(w, cornerLength), stroke, 0, null, 0.0F, null, 0, 496, null);
                  // bottom-left corner
                  float bottom = h - cornerLength;
                  unnamed.DrawScope.drawLine_NGM6Ib0$default($this$Canvas, bracketColor, OffsetKt.Offset(0.0F, bottom), OffsetKt.Offset(0.0F, h), stroke, 0, null, 0.0F, null, 0, 496, null);
                  unnamed.DrawScope.drawLine_NGM6Ib0$default($this$Canvas, bracketColor, OffsetKt.Offset(0.0F, h), OffsetKt.Offset(cornerLength, h), stroke, 0, null, 0.0F, null, 0, 496, null);
                  // bottom-right corner
                  unnamed.DrawScope.drawLine_NGM6Ib0$default($this$Canvas, bracketColor, OffsetKt.Offset(right, h), OffsetKt.Offset(w, h), stroke, 0, null, 0.0F, null, 0, 496, null);
                  unnamed.DrawScope.drawLine_NGM6Ib0$default($this$Canvas, bracketColor, OffsetKt.Offset(w, bottom), OffsetKt.Offset(w, h), stroke, 0, null, 0.0F, null, 0, 496, null);
               }

               @Override
               public Object invoke(Object p1) {
                  this.invoke((DrawScope)p1);
                  return Unit.INSTANCE;
               }
            }
            cached = new BracketPainter();
            $composer.updateRememberedValue(cached);
         }

         Function1 onDraw = (Function1)cached;
         $composer.endReplaceableGroup();
         // dirty & 0xe passes on only the modifier's slot as Canvas's $changed, since the modifier
         // is the only parameter Canvas receives from here.
         CanvasKt.Canvas(currentModifier, onDraw, $composer, dirty & 0xe);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // With every parameter unchanged the body is skipped and the previous drawing stays in
         // place.
         $composer.skipToGroupEnd();
      }

      float finalLength = length;
      float finalStrokeWidth = strokeWidth;
      // endRestartGroup returns null when there is no scope to restart, and then no restart lambda
      // is registered.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         Modifier finalModifier = currentModifier;
         long finalColor = color;
         final class BracketsRestart extends Lambda implements Function2 {
            public BracketsRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.invoke((Composer)p1, ((Number)p2).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int force) {
               // Re-runs with the resolved values, $changed with bit 0 set so the body runs and
               // defaults are not recomputed, and the original $default mask.
               HudTextures.HudCornerBrackets_oMI9zvI(finalModifier, finalColor, finalLength, finalStrokeWidth, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }
         }
         scope.updateScope(new BracketsRestart());
      }

   }

   private static final void HudTexturePreview(Composer $composer, int $changed) {
      $composer = $composer.startRestartGroup(-1653692529);
      // The preview has no parameters, so it runs when $changed is nonzero or the composer is not
      // skipping.
      if ($changed != 0 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1653692529, $changed, -1, "chat.anai.app.ui.hud.components.HudTexturePreview (HudTexture.kt:123)");
         }

         // Shows the previewContent held by HudTextureSingletons inside the theme composable.
         AnaiThemeKt.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, HudTextureSingletons.INSTANCE.getPreviewContent(), $composer, 24576, 15);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         final class PreviewRestart extends Lambda implements Function2 {
            public PreviewRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.invoke((Composer)p1, ((Number)p2).intValue());
               return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int force) {
               HudTextures.showHudTexturePreview(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }
         }
         scope.updateScope(new PreviewRestart());
      }

   }

   public static final void showHudTexturePreview(Composer $composer, int $changed) {
      HudTexturePreview($composer, $changed);
   }

   public static final ImageBitmap getHudTexture() {
      return getHudTextureBrush();
   }

   public static final ImageBitmap getHudTextureBrush() {
      return (ImageBitmap)textureBrushLazy.getValue();
   }

   /**
    * The texture is drawn after $this$drawWithContent.drawContent(), so it lies over the content, tiled in
    * both directions at the given alpha.
    */
   public static final Modifier drawTexture(Modifier $this$drawTexture, float alpha) {
      Intrinsics.checkNotNullParameter($this$drawTexture, "<this>");
      final class TexturePainter extends Lambda implements Function1 {
         public TexturePainter() {
            super(1);
         }

         public final void invoke(ContentDrawScope $this$drawWithContent) {
            Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
            $this$drawWithContent.drawContent();
            // Looked up on every draw, but the lazy value means the bitmap is built only once.
            ImageBitmap texture = HudTextures.getHudTexture();
            // Repeated tiling in both axes spreads the 128×128 bitmap over any size. The mask 54
            // leaves top-left, size, style and color filter at their defaults, so the rectangle
            // fills the whole area, drawn with the given alpha and the overlay blend mode.
            unnamed.TileMode tileModes = unnamed.TileMode.INSTANCE;
            // tile the noise texture over the content
            unnamed.DrawScope.drawRect_AsUm42w$default($this$drawWithContent, androidx.compose.ui.graphics.BrushKt.ShaderBrush(ShaderKt.ImageShader_F49vj9s(texture, tileModes.getRepeated_3opZhB0(), tileModes.getRepeated_3opZhB0())), 0L, 0L, alpha, null, null, unnamed.BlendMode.getOverlay_0nO6VwU(), 54, null);
         }

         @Override
         public Object invoke(Object p1) {
            this.invoke((ContentDrawScope)p1);
            return Unit.INSTANCE;
         }
      }
      // Each call wraps a new painter; drawing happens whenever the modified element draws.
      return DrawModifierKt.drawWithContent($this$drawTexture, new TexturePainter());
   }

   public static Modifier drawTexture$default(Modifier modifier, float alpha, int mask, Object marker) {
      if ((mask & 1) != 0) {
         alpha = 0.035F;
      }

      return drawTexture(modifier, alpha);
   }

   public static final Modifier drawVignette(Modifier $this$drawVignette, float edgeAlpha) {
      Intrinsics.checkNotNullParameter($this$drawVignette, "<this>");
      final class VignettePainter extends Lambda implements Function1 {
         public VignettePainter() {
            super(1);
         }

         public final void invoke(ContentDrawScope $this$drawWithContent) {
            Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
            $this$drawWithContent.drawContent();
            Brush.Companion brushes = Brush.Companion;
            Pair[] stops = new Pair[2];
            Float center = 0.0F;
            unnamed.Color colors = unnamed.Color.INSTANCE;
            stops[0] = TuplesKt.to(center, Color.box_impl(colors.getTransparent_0d7_KjU()));
            // The outer stop is black at edgeAlpha. In the call below the radius is half the
            // diagonal, e.g. a 300×400 px area gives hypot 500 and radius 250, so edgeAlpha is
            // reached only at the corners and edge midpoints stay lighter; mask 8 leaves tile mode
            // at its default, and mask 126 draws the whole area at full alpha with the normal
            // blend mode.
            stops[1] = TuplesKt.to(1.0F, Color.box_impl(Color.copy_wmQWz5c$default(colors.getBlack_0d7_KjU(), edgeAlpha, 0.0F, 0.0F, 0.0F, 14, null)));
            // radial gradient reaching the corners
            unnamed.DrawScope.drawRect_AsUm42w$default($this$drawWithContent,
                  BrushKt.radialGradient_P_Vx_Ks$default(brushes, stops, unnamed.DrawScope.getCenter_F1C5BW0($this$drawWithContent),
                        (float)Math.hypot((double)unnamed.Size.getWidth_impl(unnamed.DrawScope.getSize_NH_jbRc($this$drawWithContent)), (double)unnamed.Size.getHeight_impl(unnamed.DrawScope.getSize_NH_jbRc($this$drawWithContent))) / 2.0F,
                        0, 8, null),
                  0L, 0L, 0.0F, null, null, 0, 126, null);
         }

         @Override
         public Object invoke(Object p1) {
            this.invoke((ContentDrawScope)p1);
            return Unit.INSTANCE;
         }
      }
      return DrawModifierKt.drawWithContent($this$drawVignette, new VignettePainter());
   }

   public static Modifier drawVignette$default(Modifier modifier, float edgeAlpha, int mask, Object marker) {
      if ((mask & 1) != 0) {
         edgeAlpha = 0.38F;
      }

      return drawVignette(modifier, edgeAlpha);
   }
}
