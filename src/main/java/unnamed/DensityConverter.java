/*
 * Converts between pixels, dp and sp using a single getDensity factor, with sp handled through
 * inherited FontScaleConverter methods.
 */
package unnamed;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import kotlin.math.MathKt;

public interface DensityConverter extends FontScaleConverter {
    float getDensity();

    /**
     * Divides by density: 30 px at density 2.0 gives 15 dp.
     */
    default float toDp(int px) {
        return Dimens.dp(px / getDensity());
    }

    default float toDp(float px) {
        return Dimens.dp(px / getDensity());
    }

    /**
     * Only sp values pass: the sp is turned into dp by convertSpToDp, then scaled by density. Any
     * other unit type throws IllegalStateException.
     */
    default float toPx(long sp) {
        if (TextUnitType.equalsImpl(TextUnit.getType(sp), TextUnitType.Companion.getSp())) {
            return toPx(convertSpToDp(sp));
        }
        throw new IllegalStateException("Only Sp can convert to Px");
    }

    default float toPx(float dp) {
        return getDensity() * dp;
    }

    /**
     * An unspecified DpSize stays unspecified instead of being scaled; otherwise width and height
     * convert separately.
     */
    default long toSize(long dpSize) {
        return dpSize != DpSize.Companion.getUnspecified()
                ? SizeKt.Size(toPx(DpSize.getWidth(dpSize)), toPx(DpSize.getHeight(dpSize)))
                : Size.Companion.getUnspecified();
    }

    default long toDpSize(long size) {
        return size != Size.Companion.getUnspecified()
                ? DpSizeKt.DpSize(toDp(Size.getWidth(size)), toDp(Size.getHeight(size)))
                : DpSize.Companion.getUnspecified();
    }

    /**
     * An infinite px result maps to Integer.MAX_VALUE rather than reaching roundToInt. For
     * example, 10.3 dp at density 2.0 gives 20.6 px, rounded to 21.
     */
    default int roundToPx(float dp) {
        float px = toPx(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : MathKt.roundToInt(px);
    }

    default long toSp(float px) {
        return convertDpToSp(toDp(px));
    }
}
