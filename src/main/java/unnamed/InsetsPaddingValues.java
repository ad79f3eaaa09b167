/*
 * Adapts window insets to PaddingValues. Each side is read from the insets with the stored density
 * and converted to Dp with that same density, so the padding follows the insets every time it is
 * queried. Left and right pass the layout direction through, so the insets decide which physical
 * side counts as start. Equality and hashing use both fields.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingValues implements PaddingValues {
    public final DensityConverter density;
    public final WindowInsets insets;

    public InsetsPaddingValues(WindowInsets insets, DensityConverter density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public float calculateTopPadding() {
        // The insets give a pixel size for this density, and toDp turns it back into
        // density-independent units.
        return this.density.toDp(this.insets.getTop(this.density));
    }

    @Override
    public float calculateRightPadding(LayoutDirection layoutDirection) {
        return this.density.toDp(this.insets.getRight(this.density, layoutDirection));
    }

    @Override
    public float calculateLeftPadding(LayoutDirection layoutDirection) {
        return this.density.toDp(this.insets.getLeft(this.density, layoutDirection));
    }

    @Override
    public float calculateBottomPadding() {
        return this.density.toDp(this.insets.getBottom(this.density));
    }

    /**
     * Equal only when both the insets and the density are equal, so the same insets at another
     * density compare unequal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsPaddingValues)) {
            return false;
        }
        WindowInsets insets = this.insets;
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) other;
        if (Intrinsics.areEqual(insets, insetsPaddingValues.insets)) {
            return Intrinsics.areEqual(this.density, insetsPaddingValues.density);
        }
        return false;
    }

    public int hashCode() {
        return (this.insets.hashCode() * 31) + this.density.hashCode();
    }

    public String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ")";
    }
}
