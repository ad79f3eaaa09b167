package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ScrollEdgesKt {
   public static final float edgeSize;
   public static final Modifier topEdgeModifier;
   public static final Modifier leftEdgeModifier;

   static {
      float size = (float)30;
      edgeSize = size;
      Modifier.Companion companion = Modifier.Companion;
      // Clip bounds extended by the edge size above and below the content.
      topEdgeModifier = qr.a(companion, new LH0() {
         @Override
         public um0 a(long size, i40 layoutDirection, ZC density) {
            float edge = density.Y0(ScrollEdgesKt.getEdgeSize());
            // The clip is extended by edge above and below. Example: content 100 tall with edge 60
            // clips from -60 to 160 vertically, with width unchanged.
            return new um0.b(new Kx0(0.0F, -edge, GI0.i(size), GI0.g(size) + edge));
         }
      });
      // Clip bounds extended by the edge size to the left and right of the content.
      leftEdgeModifier = qr.a(companion, new LH0() {
         @Override
         public um0 a(long size, i40 layoutDirection, ZC density) {
            float edge = density.Y0(ScrollEdgesKt.getEdgeSize());
            // The clip is extended by edge on the left and right. Example: content 200 wide with
            // edge 60 clips from -60 to 260 horizontally.
            return new um0.b(new Kx0(-edge, 0.0F, GI0.i(size) + edge, GI0.g(size)));
         }
      });
   }

   public static final Modifier scrollEdge(Modifier modifier, nm0 orientation) {
      // Vertical orientation gets the horizontally widened clip; every other value gets the
      // vertically widened one.
      return orientation == nm0.Vertical ? modifier.then(leftEdgeModifier) : modifier.then(topEdgeModifier);
   }

   public static final float getEdgeSize() {
      return edgeSize;
   }
}
