/*
 * Forms a union of two insets edge by edge, and gives it value semantics based on the ordered pair
 * of its parts.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Combines two WindowInsets values. Each of the four measures returns the larger of the two results for the
 * same arguments.
 */
public final class MaxUnion implements WindowInsets {
    public final WindowInsets first;
    public final WindowInsets second;

    public MaxUnion(WindowInsets first, WindowInsets second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int getTop(Density density) {
        // If first reports 24 and second reports 0 for the same density, the union reports 24.
        return Math.max(this.first.getTop(density), this.second.getTop(density));
    }

    @Override
    public int getLeft(Density density, LayoutDirection direction) {
        return Math.max(this.first.getLeft(density, direction), this.second.getLeft(density, direction));
    }

    @Override
    public int getBottom(Density density) {
        return Math.max(this.first.getBottom(density), this.second.getBottom(density));
    }

    @Override
    public int getRight(Density density, LayoutDirection direction) {
        return Math.max(this.first.getRight(density, direction), this.second.getRight(density, direction));
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Order matters: (a, b) and (b, a) report the same edges but are not equal.
        return (other instanceof MaxUnion) && Intrinsics.areEqual(((MaxUnion) other).first, this.first) && Intrinsics.areEqual(((MaxUnion) other).second, this.second);
    }

    public String toString() {
        return "(" + this.first + " ∪ " + this.second + ')';
    }

    public int hashCode() {
        // Mixes the parts asymmetrically, in line with the ordered equals. Hashes 1 and 2 give 1 +
        // 62 = 63; swapped, they give 2 + 31 = 33.
        return this.first.hashCode() + (this.second.hashCode() * 31);
    }
}
