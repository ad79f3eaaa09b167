/*
 * Builds the 24 by 24 vector named "Filled.Check" on the first call and keeps it in the static
 * cachedCheck field, so later calls return that same instance. The shape is one closed path,
 * filled with a SolidColor under the default fill type.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.internal.Intrinsics;

public abstract class CheckKt {
   public static ImageVector cachedCheck;

   public static final ImageVector getCheck(Icons.getDefault filled) {
      ImageVector cached = CheckKt.cachedCheck;
      // Once cachedCheck is set, the building branch is skipped; this method never clears it.
      if (cached != null) {
         Intrinsics.checkNotNull(cached);
         return cached;
      } else {
         ImageVector.ImageVector builder = new ImageVector.ImageVector("Filled.Check", (float) (24.0F), (float) (24.0F), 24.0F, 24.0F, 0L, 0, false, 96, null);
         int fillType = VectorKt.getDefaultFillType();
         SolidColor fill = new SolidColor(js.b.a(), null);
         int strokeCap = StrokeCap.Companion.a();
         int strokeJoin = StrokeJoin.Companion.a();
         PathBuilder path = new PathBuilder();
         // Traced: (9, 16.17) to (4.83, 12), relative (-1.42, 1.41) reaches (3.41, 13.41), then
         // the bottom point (9, 19), the tip (21, 7), relative (-1.41, -1.41) reaches (19.59,
         // 5.59), and close returns to the start.
         path.moveTo(9.0F, 16.17F);
         path.lineTo(4.83F, 12.0F);
         path.lineToRelative(-1.42F, 1.41F);
         path.lineTo(9.0F, 19.0F);
         path.lineTo(21.0F, 7.0F);
         path.lineToRelative(-1.41F, -1.41F);
         path.close();
         ImageVector vector = ImageVector.ImageVector.d(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
         cachedCheck = vector;
         Intrinsics.checkNotNull(vector);
         return vector;
      }
   }
}
