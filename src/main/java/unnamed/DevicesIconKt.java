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

public abstract class DevicesIconKt {
    // Built once, then reused.
    public static ImageVector devicesIcon;

    /**
     * The first call builds the vector and stores it in devicesIcon; later calls return that same
     * instance.
     */
    public static final ImageVector getDevices(Icons.getDefault firstMarker) {
        ImageVector imageVectorBuild;
        if (devicesIcon != null) {
            ImageVector imageVector = devicesIcon;
            Intrinsics.checkNotNull(imageVector);
            return imageVector;
        }
        // The 24 by 24 size matches the 24 by 24 viewport, so path coordinates map one to one.
        ImageVector.ImageVector builder = new ImageVector.ImageVector("Filled.Devices", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor solidColor = new SolidColor(js.b.a(), null);
        int strokeCap = StrokeCap.Companion.a();
        int strokeJoin = StrokeJoin.Companion.a();
        PathBuilder pathBuilder = new PathBuilder();
        PathBuilder path = pathBuilder;
        // The path holds three figures, each started by j(...) and ended by b(). Their order sets
        // the drawing order.
        path.moveTo(4.0f, 6.0f);
        path.horizontalLineToRelative(18.0f);
        path.lineTo(22.0f, 4.0f);
        path.lineTo(4.0f, 4.0f);
        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        path.verticalLineToRelative(11.0f);
        path.lineTo(0.0f, 17.0f);
        path.verticalLineToRelative(3.0f);
        path.horizontalLineToRelative(14.0f);
        path.verticalLineToRelative(-3.0f);
        path.lineTo(4.0f, 17.0f);
        path.lineTo(4.0f, 6.0f);
        path.close();
        path.moveTo(23.0f, 8.0f);
        path.horizontalLineToRelative(-6.0f);
        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
        path.verticalLineToRelative(10.0f);
        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
        path.horizontalLineToRelative(6.0f);
        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
        path.lineTo(24.0f, 9.0f);
        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
        path.close();
        path.moveTo(22.0f, 17.0f);
        path.horizontalLineToRelative(-4.0f);
        path.verticalLineToRelative(-7.0f);
        path.horizontalLineToRelative(4.0f);
        path.verticalLineToRelative(7.0f);
        path.close();
        // The built vector is stored before it is returned, so it is built only once per process
        // while devicesIcon stays set.
        imageVectorBuild = ((ImageVector.ImageVector) null).d(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        devicesIcon = imageVectorBuild;
        Intrinsics.checkNotNull(imageVectorBuild);
        return imageVectorBuild;
    }
}
