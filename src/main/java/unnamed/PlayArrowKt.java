package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlayArrowKt {
   public static ImageVector cachedPlayArrow;

   /**
    * Builds the 24 by 24 play-arrow icon on the first call and returns the cached instance
    * afterwards. The path coordinates lie in the 24-unit viewport.
    */
   public static final ImageVector getPlayArrow(dV.a filled) {
      ImageVector cached = PlayArrowKt.cachedPlayArrow;
      if (cached != null) {
         Intrinsics.checkNotNull(cached);
         return cached;
      } else {
         ImageVector.a builder = new ImageVector.a("Filled.PlayArrow", (float) (24.0F), (float) (24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
         int fillType = VectorKt.getDefaultFillType();
         SolidColor fill = new SolidColor(js.b.a(), null);
         int strokeCap = xN0.b.a();
         int strokeJoin = yN0.b.a();
         jo0 path = new jo0();
         path.j(8.0F, 5.0F);
         path.o(14.0F);
         path.i(11.0F, -7.0F);
         path.b();
         ImageVector vector = ImageVector.a.d(builder, path.e(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
         cachedPlayArrow = vector;
         Intrinsics.checkNotNull(vector);
         return vector;
      }
   }
}
