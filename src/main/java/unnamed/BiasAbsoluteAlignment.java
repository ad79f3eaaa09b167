/*
 * Positions content of one size inside a larger space using one bias per axis, and returns the
 * offset packed into one long. Each axis takes half the leftover room, scales it by bias plus one,
 * then rounds to whole pixels. The layout direction passed in is ignored, so right-to-left layouts
 * are not mirrored. The nested Horizontal applies the same rule to one int axis. Both types
 * compare their biases with Float.compare.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.math.MathKt;

public final class BiasAbsoluteAlignment implements Alignment {

    public final float horizontalBias;

    public final float verticalBias;

    public static final class Horizontal implements Alignment.AlignmentBias {

        public final float bias;

        public Horizontal(float bias) {
            this.bias = bias;
        }

        @Override
        public int align(int size, int space, LayoutDirection layoutDirection) {
            // Example: size 20, space 100 and bias 0.5 give 80 / 2 * 1.5 = 60. A size larger than
            // the space yields a negative offset.
            return MathKt.roundToInt(((((float) (space - size)) / 2.0f) * (1.0f + this.bias)));
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Horizontal)) {
                return false;
            }
            Horizontal horizontal = (Horizontal) other;
            if (Float.compare(this.bias, horizontal.bias) != 0) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(this.bias);
        }

        @Override
        public String toString() {
            float bias = this.bias;
            return "Horizontal(bias=" + bias + ")";
        }
    }

    public BiasAbsoluteAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override
    public long align(long size, long space, LayoutDirection layoutDirection) {
        // Either part of the packed difference can be negative when the content is bigger than the
        // space.
        long diff = PackedSizes.pack(IntSizes.getWidth(space) - IntSizes.getWidth(size), IntSizes.getHeight(space) - IntSizes.getHeight(size));
        float halfWidth = ((float) IntSizes.getWidth(diff)) / 2.0f;
        float halfHeight = ((float) IntSizes.getHeight(diff)) / 2.0f;
        float one = 1;
        // A bias of -1 aligns to the start, 0 to the centre and 1 to the end.
        float x = halfWidth * (this.horizontalBias + one);
        float y = halfHeight * (one + this.verticalBias);
        // Example: space 100x50, size 40x10, horizontal bias -1 and vertical bias 1 give halves of
        // 30 and 20, so the offset is (0, 40).
        return IntOffsetKt.packInts(MathKt.roundToInt(x), MathKt.roundToInt(y));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BiasAbsoluteAlignment)) {
            return false;
        }
        BiasAbsoluteAlignment biasAbsoluteAlignment = (BiasAbsoluteAlignment) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Float.hashCode.
        if (Float.compare(this.horizontalBias, biasAbsoluteAlignment.horizontalBias) != 0) {
            return false;
        }
        if (Float.compare(this.verticalBias, biasAbsoluteAlignment.verticalBias) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(this.horizontalBias) * 31) + Float.hashCode(this.verticalBias);
    }

    @Override
    public String toString() {
        float horizontalBias = this.horizontalBias;
        float verticalBias = this.verticalBias;
        return "BiasAbsoluteAlignment(horizontalBias=" + horizontalBias + ", verticalBias=" + verticalBias + ")";
    }
}
