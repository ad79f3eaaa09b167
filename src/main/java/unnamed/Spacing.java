/*
 * Holds fixed dp spacing values as float constants. Each can be read as a static field or through
 * a getter on the INSTANCE singleton, and the getter returns the same value.
 */
package unnamed;

/**
 * Spacing of the "her day" and goals screens, in dp.
 */
public final class Spacing {
    public static final Spacing INSTANCE = new Spacing();

    /**
     * The values run from 4 (badgeGap, titleSpace) to 32 (listBottomSpacing). Several names share
     * a value: padding and itemSpacing are 12, and compactSpacing, gap and badgeHorizontalPadding
     * are 8.
     */
    public static final float screenPadding = 16.0f;

    public static final float padding = 12.0f;

    public static final float itemSpacing = 12.0f;

    public static final float compactSpacing = 8.0f;

    public static final float gap = 8.0f;

    public static final float rowSpace = 6.0f;

    public static final float badgeGap = 4.0f;

    public static final float badgeHorizontalPadding = 8.0f;

    public static final float titleSpace = 4.0f;

    public static final float bottomSpace = 24.0f;

    public static final float listBottomSpacing = 32.0f;

    /**
     * Each getter returns its static field unchanged, so editing a constant changes both ways of
     * reading it.
     */
    public final float getScreenPadding() {
        return screenPadding;
    }

    public final float getPadding() {
        return padding;
    }

    public final float getItemSpacing() {
        return itemSpacing;
    }

    public final float getCompactSpacing() {
        return compactSpacing;
    }

    public final float getGap() {
        return gap;
    }

    public final float getRowSpace() {
        return rowSpace;
    }

    public final float getBadgeGap() {
        return badgeGap;
    }

    public final float getBadgeHorizontalPadding() {
        return badgeHorizontalPadding;
    }

    public final float getTitleSpace() {
        return titleSpace;
    }

    public final float getBottomSpace() {
        return bottomSpace;
    }

    public final float getListBottomSpacing() {
        return listBottomSpacing;
    }
}
