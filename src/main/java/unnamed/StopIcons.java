package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.graphics.ColorUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class StopIcons {
   public static ImageVector cachedStopIcon;

   /**
    * 构建并缓存停止图标
    */
   public static final ImageVector getStopIcon(SingletonHolder.FirstMarker vector) {
      // The first call builds the icon and stores it; later calls return that same object. The
      // static field has no lock, so simultaneous first calls may each build one.
      ImageVector cached = cachedStopIcon;
      if (cached != null) {
         Intrinsics.checkNotNull(cached);
         return cached;
      } else {
         ImageVector.Builder builder = new ImageVector.Builder("Filled.Stop", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96, null);
         int fillType = VectorKt.getDefaultFillType();
         SolidColor fill = new SolidColor(ColorUtils.Companion.getDefaultColor(), null);
         int strokeCap = StrokeCap.Companion.a();
         int strokeJoin = StrokeJoin.Companion.a();
         PathBuilder path = new PathBuilder();
         path.j(6.0F, 6.0F);
         path.g(12.0F);
         path.o(12.0F);
         path.f(6.0F);
         path.b();
         ImageVector icon = ((ImageVector.Builder) null).d(builder, path.e(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).f();
         cachedStopIcon = icon;
         Intrinsics.checkNotNull(icon);
         return icon;
      }
   }
}
