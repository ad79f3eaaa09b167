/*
 * Builds a 24 by 24 filled vector icon from three closed star-shaped paths and keeps it in a
 * static field so later calls reuse one instance. getAutoAwesome returns the stored icon when
 * present. Otherwise it sets up a builder with default blend, colour, cap and join values, traces
 * the paths into one PathBuilder, builds the icon, stores it and returns it. The parameter is
 * never read.
 */
package unnamed;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

public abstract class AutoAwesomeIcon {
    /**
     * Null until getAutoAwesome first builds the icon; later calls return this value while it
     * stays set.
     */
    public static VectorIcon cachedAutoAwesome;

    public static final VectorIcon getAutoAwesome(SingletonHolder.FirstMarker filled) {
        VectorIcon cached = cachedAutoAwesome;
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            return cached;
        }
        VectorIcon.Builder builder = new VectorIcon.Builder("Filled.AutoAwesome", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = BlendMode.getDefault();
        SolidColor solidColor = new SolidColor(ColorUtils.Companion.getDefault(), null);
        int strokeCap = StrokeCap.Companion.getDefault();
        int strokeJoin = StrokeJoin.Companion.getDefault();
        PathBuilder pathBuilder = new PathBuilder();
        // First small star with points at (19,1), (23,5), (19,9) and (15,5), joined through
        // relative steps of 1.25 and 2.75. For example, from (19,9) the step (+1.25,-2.75) lands
        // at (20.25,6.25) before the absolute line to (23,5).
        pathBuilder.moveTo(19.0f, 9.0f);
        pathBuilder.lineToRelative(1.25f, -2.75f);
        pathBuilder.lineTo(23.0f, 5.0f);
        pathBuilder.lineToRelative(-2.75f, -1.25f);
        pathBuilder.lineTo(19.0f, 1.0f);
        pathBuilder.lineToRelative(-1.25f, 2.75f);
        pathBuilder.lineTo(15.0f, 5.0f);
        pathBuilder.lineToRelative(2.75f, 1.25f);
        pathBuilder.lineTo(19.0f, 9.0f);
        pathBuilder.close();
        // Large star spanning x 1 to 17 and y 4 to 20, with its tips at (9,4), (1,12), (9,20) and
        // (17,12).
        pathBuilder.moveTo(11.5f, 9.5f);
        pathBuilder.lineTo(9.0f, 4.0f);
        pathBuilder.lineTo(6.5f, 9.5f);
        pathBuilder.lineTo(1.0f, 12.0f);
        pathBuilder.lineToRelative(5.5f, 2.5f);
        pathBuilder.lineTo(9.0f, 20.0f);
        pathBuilder.lineToRelative(2.5f, -5.5f);
        pathBuilder.lineTo(17.0f, 12.0f);
        pathBuilder.lineToRelative(-5.5f, -2.5f);
        pathBuilder.close();
        // Second small star, the first one moved down by 14 units, between y 15 and 23.
        pathBuilder.moveTo(19.0f, 15.0f);
        pathBuilder.lineToRelative(-1.25f, 2.75f);
        pathBuilder.lineTo(15.0f, 19.0f);
        pathBuilder.lineToRelative(2.75f, 1.25f);
        pathBuilder.lineTo(19.0f, 23.0f);
        pathBuilder.lineToRelative(1.25f, -2.75f);
        pathBuilder.lineTo(23.0f, 19.0f);
        pathBuilder.lineToRelative(-2.75f, -1.25f);
        pathBuilder.lineTo(19.0f, 15.0f);
        pathBuilder.close();
        // All collected nodes go in as a single path with the default colour and values chosen
        // above, and build() produces the icon that is then cached.
        VectorIcon icon = VectorIcon.Builder.addPath(builder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
        cachedAutoAwesome = icon;
        Intrinsics.checkNotNull(icon);
        return icon;
    }
}
