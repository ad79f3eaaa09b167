/*
 * Design tokens for a secondary button, set once in a static initializer. The container is 40 high
 * (through Dp.of), uses CornerFull and SecondaryContainer, and sits at elevation level 0 for its
 * resting, focus and pressed states. Most colour fields are aliases linked by chained assignments,
 * so they resolve to only two roles: OnSurface or OnSecondaryContainer.
 */
package unnamed;

public final class FabSecondaryTokens {
    public static final FabSecondaryTokens INSTANCE = new FabSecondaryTokens();
    public static final ColorRole containerColor = ColorRole.SecondaryContainer;
    public static final float containerElevation;
    public static final float containerHeight;
    public static final ShapeRole containerShape;
    public static final ColorRole iconColor;
    public static final float focusElevation;
    public static final ColorRole labelColor;
    public static final float focusIndicatorThickness;
    public static final ColorRole hoverIconColor;
    public static final float hoverThickness;
    public static final ColorRole pressedIconColor;
    public static final ColorRole focusIconColor;
    public static final TypographyRole labelTextFont;
    public static final float pressedElevation;
    public static final ColorRole pressedLabelColor;
    public static final ColorRole disabledIconColor;
    public static final ColorRole disabledLabelColor;
    public static final ColorRole disabledContainerColor;
    public static final ColorRole hoverLabelColor;
    public static final float iconSize;
    public static final ColorRole focusLabelColor;

    static {
        ElevationTokens elevation = ElevationTokens.INSTANCE;
        containerElevation = elevation.getLevel0();
        containerHeight = Dp.of((float) 40.0);
        containerShape = ShapeRole.CornerFull;
        // OnSurface flows into labelColor and, through it, into disabledIconColor.
        iconColor = ColorRole.OnSurface;
        focusElevation = elevation.getLevel0();
        labelColor = iconColor;
        // Both thickness tokens take their values from elevation levels: 0 for the focus indicator
        // and 1 for hover.
        focusIndicatorThickness = elevation.getLevel0();
        // Through the chain below, the pressed and focus icon colours, the pressed, disabled,
        // hover and focus label colours and the disabled container colour all end up as
        // OnSecondaryContainer.
        hoverIconColor = ColorRole.OnSecondaryContainer;
        hoverThickness = elevation.getLevel1();
        pressedIconColor = hoverIconColor;
        focusIconColor = pressedIconColor;
        labelTextFont = TypographyRole.LabelLarge;
        pressedElevation = elevation.getLevel0();
        pressedLabelColor = focusIconColor;
        disabledIconColor = labelColor;
        disabledLabelColor = pressedLabelColor;
        disabledContainerColor = disabledLabelColor;
        hoverLabelColor = disabledContainerColor;
        // An 18 icon inside a 40 container, smaller than the primary button's 24 icon.
        iconSize = Dp.of((float) 18.0);
        focusLabelColor = hoverLabelColor;
    }

    /**
     * Only some tokens have instance getters; the rest, including containerHeight and iconSize,
     * are read as static fields.
     */
    public final ColorRole getContainerColor() {
        return containerColor;
    }

    public final float getContainerElevation() {
        return containerElevation;
    }

    public final ShapeRole getContainerShape() {
        return containerShape;
    }

    public final ColorRole getIconColor() {
        return iconColor;
    }

    public final ColorRole getLabelColor() {
        return labelColor;
    }

    public final float getFocusIndicatorThickness() {
        return focusIndicatorThickness;
    }

    public final float getHoverThickness() {
        return hoverThickness;
    }

    public final ColorRole getFocusIconColor() {
        return focusIconColor;
    }

    public final float getPressedElevation() {
        return pressedElevation;
    }
}
