/*
 * Fixed design values for a button: color, shape and typography roles, plus sizes and elevations
 * for each interaction state. All values are set once when the class loads. They are read through
 * the public static fields or through the getters on the shared INSTANCE, which only return those
 * fields.
 */
package unnamed;

public final class ButtonTokens {
    public static final ButtonTokens INSTANCE = new ButtonTokens();
    public static final ColorRole containerColor = ColorRole.Surface;
    public static final float containerElevation;
    public static final float containerSize;
    public static final ShapeRole containerShape;
    public static final ColorRole surfaceTintColor;
    public static final ColorRole contentColor;
    public static final float focusElevation;
    public static final ColorRole disabledContentColor;
    public static final float disabledElevation;
    public static final ColorRole primaryColor;
    public static final float hoverElevation;
    public static final ColorRole hoverContentColor;
    public static final ColorRole labelColor;
    public static final TypographyRole labelTextFont;
    public static final float pressedElevation;
    public static final ColorRole focusContentColor;
    public static final ColorRole disabledLabelColor;
    public static final ColorRole pressedContentColor;
    public static final ColorRole selectedLabelColor;
    public static final ColorRole iconColor;
    public static final float iconSize;
    public static final ColorRole iconTintColor;

    static {
        // Elevations come from the shared ElevationLevels instance. The container, disabled and
        // pressed states use its default level, while the focus and hover states each use their
        // own level.
        ElevationLevels levels = ElevationLevels.INSTANCE;
        containerElevation = levels.defaultElevation();
        containerSize = Dimens.dp((float) 40.0);
        containerShape = ShapeRole.CornerFull;
        surfaceTintColor = ColorRole.SurfaceTint;
        contentColor = ColorRole.OnSurface;
        focusElevation = levels.focusedElevation();
        // Many color fields copy an earlier field rather than naming a role. Each such line must
        // stay below the line it reads, because Java rejects reading a blank static final before
        // it is assigned.
        disabledContentColor = contentColor;
        disabledElevation = levels.defaultElevation();
        primaryColor = ColorRole.Primary;
        hoverElevation = levels.hoveredElevation();
        // Through this chain, hoverContentColor, labelColor, focusContentColor,
        // pressedContentColor, selectedLabelColor, iconColor and iconTintColor all resolve to
        // ColorRole.Primary, so changing primaryColor moves them all. The disabled content and
        // label colors resolve to ColorRole.OnSurface.
        hoverContentColor = primaryColor;
        labelColor = hoverContentColor;
        labelTextFont = TypographyRole.LabelLarge;
        pressedElevation = levels.defaultElevation();
        focusContentColor = labelColor;
        disabledLabelColor = disabledContentColor;
        pressedContentColor = focusContentColor;
        selectedLabelColor = pressedContentColor;
        iconColor = selectedLabelColor;
        iconSize = Dimens.dp((float) 18.0);
        iconTintColor = iconColor;
    }

    public final ColorRole getContainerColor() {
        return containerColor;
    }

    public final float getContainerElevation() {
        return containerElevation;
    }

    public final ShapeRole getContainerShape() {
        return containerShape;
    }

    public final ColorRole getContentColor() {
        return contentColor;
    }

    public final float getFocusElevation() {
        return focusElevation;
    }

    public final ColorRole getDisabledContentColor() {
        return disabledContentColor;
    }

    public final float getDisabledElevation() {
        return disabledElevation;
    }

    public final float getHoverElevation() {
        return hoverElevation;
    }

    public final ColorRole getLabelColor() {
        return labelColor;
    }

    public final float getPressedElevation() {
        return pressedElevation;
    }
}
