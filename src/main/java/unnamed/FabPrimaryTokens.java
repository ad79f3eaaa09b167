/*
 * Design tokens for a primary floating action button, computed once in a static initializer from
 * ElevationTokens levels and Dp values. The container is square, 40 by 40 with CornerMedium on
 * PrimaryContainer, and every icon state uses OnPrimaryContainer. Only the container height, shape
 * and width have instance getters on INSTANCE.
 */
package unnamed;

public final class FabPrimaryTokens {
    public static final FabPrimaryTokens INSTANCE = new FabPrimaryTokens();
    public static final ColorRole containerColor = ColorRole.PrimaryContainer;
    public static final float containerElevation;
    public static final float containerHeight;
    public static final ShapeRole containerShape;
    public static final float containerWidth;
    public static final float focusElevation;
    public static final ColorRole focusIconColor;
    public static final float hoverElevation;
    public static final ColorRole hoverIconColor;
    public static final ColorRole iconColor;
    public static final float iconSize;
    public static final float loweredElevation;
    public static final float loweredFocusElevation;
    public static final float loweredHoverElevation;
    public static final float loweredPressedElevation;
    public static final float pressedElevation;
    public static final ColorRole pressedIconColor;

    static {
        ElevationTokens elevation = ElevationTokens.INSTANCE;
        containerElevation = elevation.getLevel3();
        // One size value serves as both height and width, which keeps the container square.
        float size = (float) 40.0;
        containerHeight = Dp.of(size);
        containerShape = ShapeRole.CornerMedium;
        containerWidth = Dp.of(size);
        focusElevation = elevation.getLevel3();
        focusIconColor = ColorRole.OnPrimaryContainer;
        hoverElevation = elevation.getLevel4();
        // The chained assignments copy the focus colour into the hover, base and pressed icon
        // colours, so changing the focus colour changes all four.
        hoverIconColor = focusIconColor;
        iconColor = hoverIconColor;
        iconSize = Dp.of((float) 24.0);
        // The lowered variants use levels 1 and 2, where the raised states use levels 3 and 4.
        loweredElevation = elevation.getLevel1();
        loweredFocusElevation = elevation.getLevel1();
        loweredHoverElevation = elevation.getLevel2();
        loweredPressedElevation = elevation.getLevel1();
        pressedElevation = elevation.getLevel3();
        pressedIconColor = iconColor;
    }

    public final float getContainerHeight() {
        return containerHeight;
    }

    public final ShapeRole getContainerShape() {
        return containerShape;
    }

    public final float getContainerWidth() {
        return containerWidth;
    }
}
