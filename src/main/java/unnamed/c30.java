package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class c30 {
    public static ImageVector a_4;

    public static final ImageVector a(Icons.Filled iconSet) {
        ImageVector cached = c30.a_4;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("Filled.KeyboardArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = new SolidColor(js.b.a(), null);
        int strokeCap = xN0.b.a();
        int strokeJoin = yN0.b.a();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(7.41f, 15.41f);
        pathBuilder.lineTo(12.0f, 10.83f);
        pathBuilder.lineToRelative(4.59f, 4.58f);
        pathBuilder.lineTo(18.0f, 14.0f);
        pathBuilder.lineToRelative(-6.0f, -6.0f);
        pathBuilder.lineToRelative(-6.0f, 6.0f);
        pathBuilder.close();
        ImageVector icon = ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        c30.a_4 = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
