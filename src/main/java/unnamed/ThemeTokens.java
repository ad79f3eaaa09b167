package unnamed;

public final class ThemeTokens {
    public static final ThemeTokens INSTANCE = new ThemeTokens();
    public static final us primaryRole = us.Primary;
    public static final OH0 cornerShape;
    public static final float smallPadding;
    public static final float largeSize;
    public static final us tertiaryContainerRole;
    public static final us defaultRole;
    public static final us tertiaryRole;
    public static final us primaryContainerRole;

    public final us getPrimaryRole() {
        return primaryRole;
    }

    /**
     * Returns smallPadding; the class has no separate small-size field.
     */
    public final float getSmallSize() {
        return smallPadding;
    }

    public final float getLargeSize() {
        return largeSize;
    }

    static {
        cornerShape = OH0.CornerNone;
        smallPadding = eF.h((float) 4.0);
        largeSize = eF.h((float) 48.0);
        tertiaryContainerRole = us.TertiaryContainer;
        // Reads primaryRole, which its field initializer sets first because static initializers
        // run in source order. Moving that declaration below this block would leave defaultRole
        // null.
        defaultRole = primaryRole;
        tertiaryRole = us.Tertiary;
        primaryContainerRole = us.PrimaryContainer;
    }
}
