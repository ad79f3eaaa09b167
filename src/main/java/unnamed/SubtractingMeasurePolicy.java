/*
 * WindowInsets that subtracts the second insets from the first, edge by edge, and never goes below
 * zero. Each getter asks both operands on every call, so the result follows changes in either.
 * equals, hashCode and toString depend only on the two operands, in order.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.layout.WindowInsets;

public final class SubtractingMeasurePolicy implements WindowInsets {
    public final WindowInsets first;
    public final WindowInsets second;

    public SubtractingMeasurePolicy(WindowInsets first, WindowInsets second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int getTop(Density density) {
        // Top 48 minus 24 gives 24; 24 minus 48 would be -24 and is clamped to 0.
        return RangesKt.coerceAtLeast(this.first.getTop(density) - this.second.getTop(density), 0);
    }

    @Override
    public int getLeft(Density densityConverter, LayoutDirection layoutDirection) {
        // Left and right also take the layout direction, which is passed unchanged to both
        // operands.
        return RangesKt.coerceAtLeast(this.first.getLeft(densityConverter, layoutDirection) - this.second.getLeft(densityConverter, layoutDirection), 0);
    }

    @Override
    public int getBottom(Density density) {
        return RangesKt.coerceAtLeast(this.first.getBottom(density) - this.second.getBottom(density), 0);
    }

    @Override
    public int getRight(Density densityConverter, LayoutDirection layoutDirection) {
        return RangesKt.coerceAtLeast(this.first.getRight(densityConverter, layoutDirection) - this.second.getRight(densityConverter, layoutDirection), 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubtractingMeasurePolicy)) {
            return false;
        }
        SubtractingMeasurePolicy other = (SubtractingMeasurePolicy) obj;
        // Order matters: first minus second is not equal to second minus first.
        return Intrinsics.areEqual(other.first, this.first) && Intrinsics.areEqual(other.second, this.second);
    }

    public int hashCode() {
        // Consistent with equals: combines both operand hashes with the usual multiplier of 31, so
        // swapping the operands changes the hash.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }

    public String toString() {
        return "(" + this.first + " - " + this.second + ")";
    }
}
