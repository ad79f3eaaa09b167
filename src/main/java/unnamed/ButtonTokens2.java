/*
 * Holds a fixed set of button design tokens as static constants. The static block fills them in,
 * and many entries are aliases of earlier ones, so one base choice feeds several tokens. The
 * getters expose a subset of them. No value changes after class initialization.
 */
package unnamed;

public final class ButtonTokens2 {
    public static final ButtonTokens2 INSTANCE = new ButtonTokens2();
    /**
     * This initializer runs before the static block because it comes first in the class, so the
     * block can read contentColor when it derives the focus colors. It must stay assigned before
     * those reads.
     */
    public static final ColorSchemeKeyTokens contentColor = ColorSchemeKeyTokens.Primary;
    public static final float contentHeight;
    public static final ShapeKeyTokens containerShape;
    public static final ColorSchemeKeyTokens containerColor;
    public static final ColorSchemeKeyTokens disabledContainerColor;
    public static final float disabledContainerElevation;
    public static final ColorSchemeKeyTokens disabledContentColor;
    public static final ColorSchemeKeyTokens focusContainerColor;
    public static final ColorSchemeKeyTokens focusContentColor;
    public static final float containerElevation;
    public static final float minHeight;
    public static final ShapeKeyTokens shape;
    public static final float minWidth;
    public static final ColorSchemeKeyTokens hoverContentColor;
    public static final ColorSchemeKeyTokens secondaryContainerColor;
    public static final float secondaryContainerHeight;
    public static final ShapeKeyTokens secondaryShape;
    public static final ColorSchemeKeyTokens pressedContentColor;
    public static final float labelContainerElevation;
    public static final float labelContainerHeight;
    public static final ColorSchemeKeyTokens labelColor;
    public static final TypographyKeyTokens labelFont;
    public static final ColorSchemeKeyTokens indicatorColor;
    public static final float stateLayerSize;
    public static final float baseElevation;
    public static final ColorSchemeKeyTokens markColor;
    public static final float outlineWidth;
    public static final ColorSchemeKeyTokens focusColor;
    public static final ShapeKeyTokens iconShape;
    public static final float focusOutlineWidth;
    public static final ColorSchemeKeyTokens disabledFocusColor;
    public static final ColorSchemeKeyTokens secondaryContentColor;

    static {
        // The same 4 dp value is used for contentHeight and secondaryContainerHeight. Every dp
        // size in this block is passed through DpUnits.of.
        float fourDp = (float) 4.0;
        contentHeight = DpUnits.of(fourDp);
        containerShape = ShapeKeyTokens.CornerFull;
        containerColor = ColorSchemeKeyTokens.OnSurface;
        // containerColor is OnSurface, and it flows through disabledContainerColor and
        // disabledContentColor into disabledFocusColor. All four therefore resolve to OnSurface.
        disabledContainerColor = containerColor;
        ElevationLevels levels = ElevationLevels.INSTANCE;
        // Elevations come from the ElevationLevels singleton. The disabled, label and base
        // elevations take the default level, and only containerElevation takes the raised level.
        disabledContainerElevation = levels.getDefaultLevel();
        disabledContentColor = disabledContainerColor;
        // contentColor (Primary) is copied into focusContainerColor, and from there into
        // focusContentColor, hoverContentColor, pressedContentColor and indicatorColor. All of
        // them end up as Primary.
        focusContainerColor = contentColor;
        focusContentColor = focusContainerColor;
        containerElevation = levels.getRaisedLevel();
        // minHeight and minWidth both use 20 dp, which gives a square minimum size.
        float twentyDp = (float) 20.0;
        minHeight = DpUnits.of(twentyDp);
        // containerShape (CornerFull) is passed on to shape, secondaryShape and iconShape, so all
        // four are CornerFull.
        shape = containerShape;
        minWidth = DpUnits.of(twentyDp);
        hoverContentColor = focusContentColor;
        secondaryContainerColor = ColorSchemeKeyTokens.SurfaceVariant;
        secondaryContainerHeight = DpUnits.of(fourDp);
        secondaryShape = shape;
        pressedContentColor = hoverContentColor;
        labelContainerElevation = levels.getDefaultLevel();
        labelContainerHeight = DpUnits.of((float) 28.0);
        labelColor = ColorSchemeKeyTokens.OnPrimary;
        labelFont = TypographyKeyTokens.LabelMedium;
        indicatorColor = pressedContentColor;
        stateLayerSize = DpUnits.of((float) 40.0);
        baseElevation = levels.getDefaultLevel();
        // markColor and focusColor both alias labelColor, so each resolves to OnPrimary.
        markColor = labelColor;
        outlineWidth = DpUnits.of((float) 1.0);
        focusColor = markColor;
        iconShape = secondaryShape;
        focusOutlineWidth = DpUnits.of((float) 2.0);
        disabledFocusColor = disabledContentColor;
        secondaryContentColor = ColorSchemeKeyTokens.OnSurfaceVariant;
    }

    /**
     * The getters return static fields, so any instance reports the same values as INSTANCE.
     */
    public ButtonTokens2() {
    }

    public final ColorSchemeKeyTokens getContentColor() {
        return contentColor;
    }

    public final ColorSchemeKeyTokens getContainerColor() {
        return containerColor;
    }

    public final ColorSchemeKeyTokens getDisabledContainerColor() {
        return disabledContainerColor;
    }

    public final ColorSchemeKeyTokens getDisabledContentColor() {
        return disabledContentColor;
    }

    public final ColorSchemeKeyTokens getFocusContentColor() {
        return focusContentColor;
    }

    public final float getMinHeight() {
        return minHeight;
    }

    public final ShapeKeyTokens getShape() {
        return shape;
    }

    public final float getMinWidth() {
        return minWidth;
    }

    public final ColorSchemeKeyTokens getSecondaryContainerColor() {
        return secondaryContainerColor;
    }

    public final float getSecondaryContainerHeight() {
        return secondaryContainerHeight;
    }

    public final float getStateLayerSize() {
        return stateLayerSize;
    }

    public final ColorSchemeKeyTokens getFocusColor() {
        return focusColor;
    }

    public final float getFocusOutlineWidth() {
        return focusOutlineWidth;
    }

    public final ColorSchemeKeyTokens getDisabledFocusColor() {
        return disabledFocusColor;
    }

    public final ColorSchemeKeyTokens getSecondaryContentColor() {
        return secondaryContentColor;
    }
}
