package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

public abstract class c40 {
    public static ImageVector a_4;

    public static final ImageVector a(Icons.Filled iconSet) {
        ImageVector cached = c40.a_4;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        ImageVector.Builder builder = new ImageVector.Builder("Filled.Layers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = new SolidColor(js.b.a(), null);
        int strokeCap = xN0.b.a();
        int strokeJoin = yN0.b.a();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(11.99f, 18.54f);
        pathBuilder.lineToRelative(-7.37f, -5.73f);
        pathBuilder.lineTo(3.0f, 14.07f);
        pathBuilder.lineToRelative(9.0f, 7.0f);
        pathBuilder.lineToRelative(9.0f, -7.0f);
        pathBuilder.lineToRelative(-1.63f, -1.27f);
        pathBuilder.lineToRelative(-7.38f, 5.74f);
        pathBuilder.close();
        pathBuilder.moveTo(12.0f, 16.0f);
        pathBuilder.lineToRelative(7.36f, -5.73f);
        pathBuilder.lineTo(21.0f, 9.0f);
        pathBuilder.lineToRelative(-9.0f, -7.0f);
        pathBuilder.lineToRelative(-9.0f, 7.0f);
        pathBuilder.lineToRelative(1.63f, 1.27f);
        pathBuilder.lineTo(12.0f, 16.0f);
        pathBuilder.close();
        ImageVector icon = ImageVector.Builder.d(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        c40.a_4 = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
