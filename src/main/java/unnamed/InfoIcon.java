/*
 * Builds the filled info icon as an ImageVector and keeps it in a static field, so the path work
 * runs only while that field is null. The icon is one path, filled with a single solid color, made
 * of three closed subpaths: an outer circle, a vertical bar, and a small square dot above the bar.
 * The firstMarker argument plays no part in the result.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.StrokeCap;

public abstract class InfoIcon {
    /**
     * Null until getInfoIcon first builds the icon; once it is set, each later call returns this
     * same object.
     */
    public static ImageVector cachedInfoIcon;

    public static final ImageVector getInfoIcon(FirstMarker firstMarker) {
        ImageVector imageVector = cachedInfoIcon;
        if (imageVector != null) {
            Intrinsics.checkNotNull(imageVector);
            return imageVector;
        }
        // 24 is passed as both default width and height and as viewport width and height, so path
        // coordinates map one to one onto the icon's size.
        float f = 24;
        ImageVector.Builder builder = new ImageVector.Builder("Filled.Info", f, f, f, f, 0L, 0, false, 96, null);
        int blendMode = BlendModes.srcOver();
        SolidColor solidColor = new SolidColor(ColorUtils.defaultColor.getValue(), null);
        int strokeCap = StrokeCap.Companion.getButt();
        int strokeJoin = StrokeJoin.Companion.getMiter();
        PathBuilder pathBuilder = new PathBuilder();
        // Circle of radius 10 centred at (12,12): it starts at the top (12,2) and curves to the
        // left point (2,12), and the reflective curves then reach the bottom (12,22), the right
        // (22,12) and the top again.
        pathBuilder.moveTo(12.0f, 2.0f);
        pathBuilder.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
        pathBuilder.reflectiveCurveToRelative(4.48f, 10.0f, 10.0f, 10.0f);
        pathBuilder.reflectiveCurveToRelative(10.0f, -4.48f, 10.0f, -10.0f);
        pathBuilder.reflectiveCurveTo(17.52f, 2.0f, 12.0f, 2.0f);
        pathBuilder.close();
        // Bar from x 11 to 13 and y 11 to 17, traced from (13,17) left 2, up 6, right 2, down 6.
        pathBuilder.moveTo(13.0f, 17.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.verticalLineToRelative(-6.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineToRelative(6.0f);
        pathBuilder.close();
        // Dot square traced from (13,9) to (11,9), up to (11,7), right to (13,7), then down to
        // (13,9).
        pathBuilder.moveTo(13.0f, 9.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.lineTo(11.0f, 7.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineToRelative(2.0f);
        pathBuilder.close();
        ImageVector build = ((ImageVector.Builder) null).addPath(builder, pathBuilder.getPathData(), blendMode, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        // Stored before returning so the next call skips building.
        cachedInfoIcon = build;
        Intrinsics.checkNotNull(build);
        return build;
    }
}
