package unnamed;

public abstract class HudTextures {
   /**
    * Brush produced by TextureBitmapFactory, read through getValue in getHudTextureBrush.
    */
   public static final P40 textureBrushLazy = E50.a(TextureBitmapFactory.INSTANCE);

   /**
    * Draws four corner brackets. $default bits mark omitted arguments: 1 modifier, 2 color, 4
    * length, 8 strokeWidth. When omitted, color is accentTint(0.55), length is 18 and stroke width
    * is 1.5.
    */
   public static final void HudCornerBrackets_oMI9zvI(androidx.compose.ui.d modifier, long color, float length, float strokeWidth, pv $composer, int $changed, int $default) {
      // Compose change flags: per parameter whether it is defaulted, changed or unchanged
      int dirty = $changed;
      $composer = $composer.q(-460561238);
      int modifierDefault = $default & 1;
      androidx.compose.ui.d currentModifier;
      if (modifierDefault != 0) {
         dirty = $changed | 6;
         currentModifier = modifier;
      } else if (($changed & 0xe) == 0) {
         currentModifier = modifier;
         dirty = ($composer.Q(modifier) ? 4 : 2) | $changed;
      } else {
         currentModifier = modifier;
      }

      // $changed holds three bits per parameter: 0xe modifier, 0x70 color, 0x380 length, 0x1c00
      // strokeWidth. In each slot, the value 2, 0x10, 0x80 or 0x400 marks a parameter as the same
      // as before.
      if (($changed & 0x70) == 0) {
         dirty |= ($default & 2) == 0 && $composer.i(color) ? 32 : 16;
      }

      int lengthDefault = $default & 4;
      if (lengthDefault != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= $composer.g(length) ? 256 : 128;
      }

      int strokeWidthDefault = $default & 8;
      if (strokeWidthDefault != 0) {
         dirty |= 0xc00;
      } else if (($changed & 0x1c00) == 0) {
         dirty |= $composer.g(strokeWidth) ? 2048 : 1024;
      }

      // 1170 = 0x2 + 0x10 + 0x80 + 0x400 means every slot reads "same" and bit 0 is clear. Only
      // then may the body be skipped, and only when $composer.t() is also true.
      if ((dirty & 0x16db) != 1170 || !$composer.t()) {
         $composer.p();
         if (($changed & 1) == 0 || $composer.F()) {
            if (modifierDefault != 0) {
               currentModifier = androidx.compose.ui.d.a_4;
            }

            if (($default & 2) != 0) {
               color = AppTheme.accentTint(0.55F, $composer, 6);
               // -113 is ~0x70, so this clears the color slot because the color was computed here
               // rather than passed in.
               dirty &= -113;
            }

            if (lengthDefault != 0) {
               length = eF.h(18);
            }

            if (strokeWidthDefault != 0) {
               strokeWidth = eF.h((float)1.5);
            }
         } else {
            $composer.A();
            if (($default & 2) != 0) {
               dirty &= -113;
            }
         }

         $composer.P();
         if (wv.G()) {
            wv.S(-460561238, dirty, -1, "chat.anai.app.ui.hud.components.HudCornerBrackets (HudTexture.kt:98)");
         }

         $composer.e(-1292200018);
         // The painter is rebuilt only when length, stroke width or color changed, or when nothing
         // is cached yet. The modifier is left out of this check because the painter does not
         // capture it.
         int invalid = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0)
               | ((dirty & 0x70 ^ 0x30) > 32 && $composer.i(color) || (dirty & 0x30) == 32 ? 1 : 0);
         Object cached = $composer.f();
         if (invalid != 0 || cached == pv.a_4.a()) {
            // Copies the values into locals so the cached painter keeps the ones it was built
            // with.
            float bracketLength = length;
            float bracketStroke = strokeWidth;
            long bracketColor = color;
            final class BracketPainter extends V30 implements fP {
               public BracketPainter() {
                  super(1);
               }

               public final void invoke(LF $this$Canvas) {
                  xZ.h($this$Canvas, "$this$Canvas");
                  float cornerLength = Rw0.i($this$Canvas.z0(bracketLength), GI0.h($this$Canvas.d()) / 2.0F);
                  float stroke = $this$Canvas.z0(bracketStroke);
                  float w = GI0.i($this$Canvas.d());
                  float h = GI0.g($this$Canvas.d());
                  // top-left corner
                  LF.k1($this$Canvas, bracketColor, Zk0.a(0.0F, cornerLength), Zk0.a(0.0F, 0.0F), stroke, 0, null, 0.0F, null, 0, 496, null);
                  LF.k1($this$Canvas, bracketColor, Zk0.a(0.0F, 0.0F), Zk0.a(cornerLength, 0.0F), stroke, 0, null, 0.0F, null, 0, 496, null);
                  // top-right corner
                  float right = w - cornerLength;
                  // right = w - cornerLength; for example, w = 100 and cornerLength = 18 start the
                  // top-right stroke at x = 82.
                  LF.k1($this$Canvas, bracketColor, Zk0.a(right, 0.0F), Zk0.a(w, 0.0F), stroke, 0, null, 0.0F, null, 0, 496, null);
                  LF.k1($this$Canvas, bracketColor, Zk0.a(w, 0.0F), Zk0.a(w, cornerLength), stroke, 0, null, 0.0F, null, 0, 496, null);
                  // bottom-left corner
                  float bottom = h - cornerLength;
                  // bottom = h - cornerLength, so each bottom bracket reaches cornerLength up from
                  // the lower edge.
                  LF.k1($this$Canvas, bracketColor, Zk0.a(0.0F, bottom), Zk0.a(0.0F, h), stroke, 0, null, 0.0F, null, 0, 496, null);
                  LF.k1($this$Canvas, bracketColor, Zk0.a(0.0F, h), Zk0.a(cornerLength, h), stroke, 0, null, 0.0F, null, 0, 496, null);
                  // bottom-right corner
                  LF.k1($this$Canvas, bracketColor, Zk0.a(right, h), Zk0.a(w, h), stroke, 0, null, 0.0F, null, 0, 496, null);
                  LF.k1($this$Canvas, bracketColor, Zk0.a(w, bottom), Zk0.a(w, h), stroke, 0, null, 0.0F, null, 0, 496, null);
               }

               @Override
               public Object invoke(Object p1) {
                  this.invoke((LF)p1);
                  return YY0.a;
               }
            }
            cached = new BracketPainter();
            $composer.H(cached);
         }

         fP onDraw = (fP)cached;
         $composer.M();
         // Only the modifier's slot of dirty is passed on to Canvas.
         Jn.Canvas(currentModifier, onDraw, $composer, dirty & 0xe);
         if (wv.G()) {
            wv.R();
         }
      } else {
         $composer.A();
      }

      // Values are taken after defaults are applied, so a restart reuses them. $default is still
      // passed, so defaults can be applied again on restart.
      float finalLength = length;
      float finalStrokeWidth = strokeWidth;
      kE0 scope = $composer.x();
      if (scope != null) {
         androidx.compose.ui.d finalModifier = currentModifier;
         long finalColor = color;
         final class BracketsRestart extends V30 implements tP {
            public BracketsRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.invoke((pv)p1, ((Number)p2).intValue());
               return YY0.a;
            }

            public final void invoke(pv composer, int force) {
               HudTextures.HudCornerBrackets_oMI9zvI(finalModifier, finalColor, finalLength, finalStrokeWidth, composer, Ex0.a($changed | 1), $default);
            }
         }
         scope.a(new BracketsRestart());
      }

   }

   private static final void HudTexturePreview(pv $composer, int $changed) {
      $composer = $composer.q(-1653692529);
      if ($changed != 0 || !$composer.t()) {
         if (wv.G()) {
            wv.S(-1653692529, $changed, -1, "chat.anai.app.ui.hud.components.HudTexturePreview (HudTexture.kt:123)");
         }

         AppTheme.HongLouGuDuTheme_et4H_rQ(false, false, null, 0, HudTextureSingletons.INSTANCE.getPreviewContent(), $composer, 24576, 15);
         if (wv.G()) {
            wv.R();
         }
      } else {
         $composer.A();
      }

      kE0 scope = $composer.x();
      if (scope != null) {
         final class PreviewRestart extends V30 implements tP {
            public PreviewRestart() {
               super(2);
            }

            @Override
            public Object invoke(Object p1, Object p2) {
               this.invoke((pv)p1, ((Number)p2).intValue());
               return YY0.a;
            }

            public final void invoke(pv composer, int force) {
               HudTextures.showHudTexturePreview(composer, Ex0.a($changed | 1));
            }
         }
         scope.a(new PreviewRestart());
      }

   }

   public static final void showHudTexturePreview(pv $composer, int $changed) {
      HudTexturePreview($composer, $changed);
   }

   public static final DV getHudTexture() {
      return getHudTextureBrush();
   }

   public static final DV getHudTextureBrush() {
      return (DV)textureBrushLazy.getValue();
   }

   /**
    * The texture is drawn after $this$drawWithContent.u1(), so it lies over the content, tiled in
    * both directions at the given alpha.
    */
   public static final androidx.compose.ui.d drawTexture(androidx.compose.ui.d $this$drawTexture, float alpha) {
      xZ.h($this$drawTexture, "<this>");
      final class TexturePainter extends V30 implements fP {
         public TexturePainter() {
            super(1);
         }

         public final void invoke(ax $this$drawWithContent) {
            xZ.h($this$drawWithContent, "$this$drawWithContent");
            $this$drawWithContent.u1();
            DV texture = HudTextures.getHudTexture();
            gU0.a tileModes = gU0.a;
            // tile the noise texture over the content
            LF.k0($this$drawWithContent, qi.a(FH0.a(texture, tileModes.d(), tileModes.d())), 0L, 0L, alpha, null, null, fh.b.s(), 54, null);
         }

         @Override
         public Object invoke(Object p1) {
            this.invoke((ax)p1);
            return YY0.a;
         }
      }
      return androidx.compose.ui.draw.a.d($this$drawTexture, new TexturePainter());
   }

   public static androidx.compose.ui.d drawTexture$default(androidx.compose.ui.d var0, float var1, int var2, Object var3) {
      if ((var2 & 1) != 0) {
         // The default alpha of 0.035 applies when bit 1 is set.
         var1 = 0.035F;
      }

      return drawTexture(var0, var1);
   }

   /**
    * The gradient radius is half the canvas diagonal. For example, a 300×400 canvas gives hypot
    * 500 and a radius of 250.
    */
   public static final androidx.compose.ui.d drawVignette(androidx.compose.ui.d $this$drawVignette, float edgeAlpha) {
      xZ.h($this$drawVignette, "<this>");
      final class VignettePainter extends V30 implements fP {
         public VignettePainter() {
            super(1);
         }

         public final void invoke(ax $this$drawWithContent) {
            xZ.h($this$drawWithContent, "$this$drawWithContent");
            $this$drawWithContent.u1();
            pi.a brushes = pi.b;
            qn0[] stops = new qn0[2];
            Float center = 0.0F;
            js.a colors = js.b;
            // Stop 0 is the center color. Stop 1 is the edge color with edgeAlpha applied.
            stops[0] = fX0.a(center, js.g(colors.d()));
            stops[1] = fX0.a(1.0F, js.g(js.o(colors.a(), edgeAlpha, 0.0F, 0.0F, 0.0F, 14, null)));
            // radial gradient reaching the corners
            LF.k0($this$drawWithContent,
                  pi.a.k(brushes, stops, $this$drawWithContent.c1(),
                        (float)Math.hypot((double)GI0.i($this$drawWithContent.d()), (double)GI0.g($this$drawWithContent.d())) / 2.0F,
                        0, 8, null),
                  0L, 0L, 0.0F, null, null, 0, 126, null);
         }

         @Override
         public Object invoke(Object p1) {
            this.invoke((ax)p1);
            return YY0.a;
         }
      }
      return androidx.compose.ui.draw.a.d($this$drawVignette, new VignettePainter());
   }

   public static androidx.compose.ui.d drawVignette$default(androidx.compose.ui.d var0, float var1, int var2, Object var3) {
      if ((var2 & 1) != 0) {
         // The default edge alpha of 0.38 applies when bit 1 is set.
         var1 = 0.38F;
      }

      return drawVignette(var0, var1);
   }
}
