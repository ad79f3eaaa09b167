/*
 * Holds five corner-based shapes ordered by size, from extraSmall to extraLarge, as an immutable
 * value with field-by-field equality, hashing and text form. A second constructor fills selected
 * slots from ShapeDefaults, chosen by a bit mask.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.ShapeDefaults;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Shapes {
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape small;
    public final CornerBasedShape medium;
    public final CornerBasedShape large;
    public final CornerBasedShape extraLarge;

    /**
     * Fields are stored as given, without null checks.
     */
    public Shapes(CornerBasedShape extraSmall, CornerBasedShape small, CornerBasedShape medium, CornerBasedShape large, CornerBasedShape extraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    public final CornerBasedShape getExtraLarge() {
        return this.extraLarge;
    }

    public final CornerBasedShape getExtraSmall() {
        return this.extraSmall;
    }

    public final CornerBasedShape getLarge() {
        return this.large;
    }

    public final CornerBasedShape getMedium() {
        return this.medium;
    }

    public final CornerBasedShape getSmall() {
        return this.small;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) other;
        // Two Shapes are equal only when all five slots match under the null-tolerant areEqual.
        // This agrees with hashCode, which uses the same five fields.
        if (Intrinsics.areEqual(this.extraSmall, shapes.extraSmall) && Intrinsics.areEqual(this.small, shapes.small) && Intrinsics.areEqual(this.medium, shapes.medium) && Intrinsics.areEqual(this.large, shapes.large) && Intrinsics.areEqual(this.extraLarge, shapes.extraLarge)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the five hashes in field order with multiplier 31, as
        // ((((a*31+b)*31+c)*31+d)*31+e). With every hash equal to 1 the result is 954305; larger
        // products wrap around as int.
        return (((((((this.extraSmall.hashCode() * 31) + this.small.hashCode()) * 31) + this.medium.hashCode()) * 31) + this.large.hashCode()) * 31) + this.extraLarge.hashCode();
    }

    @Override
    public String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ")";
    }

    /**
     * Default-argument bridge. Each set bit replaces the passed value with a ShapeDefaults
     * shape: 1 extraSmall, 2 small, 4 medium, 8 large, 16 extraLarge. For example, mask 5 replaces
     * extraSmall and medium.
     */
    public Shapes(CornerBasedShape extraSmall, CornerBasedShape small, CornerBasedShape medium, CornerBasedShape large, CornerBasedShape extraLarge, int mask, DefaultConstructorMarker marker) {
        // Mask 31 takes all five shapes from ShapeDefaults and mask 0 keeps every passed value;
        // the marker is not read.
        this((mask & 1) != 0 ? ShapeDefaults.INSTANCE.getExtraSmall() : extraSmall, (mask & 2) != 0 ? ShapeDefaults.INSTANCE.getSmall() : small, (mask & 4) != 0 ? ShapeDefaults.INSTANCE.getMedium() : medium, (mask & 8) != 0 ? ShapeDefaults.INSTANCE.getLarge() : large, (mask & 16) != 0 ? ShapeDefaults.INSTANCE.getExtraLarge() : extraLarge);
    }
}
