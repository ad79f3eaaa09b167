package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Shapes {
    public final ShapeSpec extraSmall;
    public final ShapeSpec small;
    public final ShapeSpec medium;
    public final ShapeSpec large;
    public final ShapeSpec extraLarge;

    /**
     * All five must be non-null, because hashCode calls each one directly.
     */
    public Shapes(ShapeSpec extraSmall, ShapeSpec small, ShapeSpec medium, ShapeSpec large, ShapeSpec extraLarge) {
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
    }

    public final ShapeSpec getExtraLarge() {
        return this.extraLarge;
    }

    public final ShapeSpec getExtraSmall() {
        return this.extraSmall;
    }

    public final ShapeSpec getLarge() {
        return this.large;
    }

    public final ShapeSpec getMedium() {
        return this.medium;
    }

    public final ShapeSpec getSmall() {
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
        if (Intrinsics.areEqual(this.extraSmall, shapes.extraSmall) && Intrinsics.areEqual(this.small, shapes.small) && Intrinsics.areEqual(this.medium, shapes.medium) && Intrinsics.areEqual(this.large, shapes.large) && Intrinsics.areEqual(this.extraLarge, shapes.extraLarge)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in field order. Keep it in step with equals.
        return (((((((this.extraSmall.hashCode() * 31) + this.small.hashCode()) * 31) + this.medium.hashCode()) * 31) + this.large.hashCode()) * 31) + this.extraLarge.hashCode();
    }

    @Override
    public String toString() {
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", extraLarge=" + this.extraLarge + ")";
    }

    /**
     * Default-argument bridge. Each set bit replaces the passed value with a TypographyDefaults
     * style: 1 extraSmall, 2 small, 4 medium, 8 large, 16 extraLarge. For example, mask 5 replaces
     * extraSmall and medium.
     */
    public Shapes(ShapeSpec extraSmall, ShapeSpec small, ShapeSpec medium, ShapeSpec large, ShapeSpec extraLarge, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? TypographyDefaults.INSTANCE.getHeadlineStyle() : extraSmall, (mask & 2) != 0 ? TypographyDefaults.INSTANCE.getTitleStyle() : small, (mask & 4) != 0 ? TypographyDefaults.INSTANCE.getBodyStyle() : medium, (mask & 8) != 0 ? TypographyDefaults.INSTANCE.getLabelStyle() : large, (mask & 16) != 0 ? TypographyDefaults.INSTANCE.getCaptionStyle() : extraLarge);
    }
}
