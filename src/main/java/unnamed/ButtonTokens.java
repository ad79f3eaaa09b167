package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;

/**
 * Fixed button tokens, assigned once when the class loads.
 */
public final class ButtonTokens {
    public static final ButtonTokens INSTANCE = new ButtonTokens();
    public static final ColorSchemeKeyTokens containerColor = ColorSchemeKeyTokens.Surface;
    public static final float containerElevation;
    public static final float containerSize;
    public static final ShapeKeyTokens containerShape;
    public static final ColorSchemeKeyTokens surfaceTintColor;
    public static final ColorSchemeKeyTokens contentColor;
    public static final float focusElevation;
    public static final ColorSchemeKeyTokens disabledContentColor;
    public static final float disabledElevation;
    public static final ColorSchemeKeyTokens primaryColor;
    public static final float hoverElevation;
    public static final ColorSchemeKeyTokens hoverContentColor;
    public static final ColorSchemeKeyTokens labelColor;
    public static final TypographyKeyTokens labelTextFont;
    public static final float pressedElevation;
    public static final ColorSchemeKeyTokens focusContentColor;
    public static final ColorSchemeKeyTokens disabledLabelColor;
    public static final ColorSchemeKeyTokens pressedContentColor;
    public static final ColorSchemeKeyTokens selectedLabelColor;
    public static final ColorSchemeKeyTokens iconColor;
    public static final float iconSize;
    public static final ColorSchemeKeyTokens iconTintColor;

    static {
        ElevationLevels levels = ElevationLevels.INSTANCE;
        containerElevation = levels.defaultElevation();
        // The container is 40 dp and the icon 18 dp.
        containerSize = (float) 40.0;
        containerShape = ShapeKeyTokens.CornerFull;
        surfaceTintColor = ColorSchemeKeyTokens.SurfaceTint;
        contentColor = ColorSchemeKeyTokens.OnSurface;
        focusElevation = levels.focusedElevation();
        disabledContentColor = contentColor;
        // Disabled and pressed reuse the default elevation, so only focus and hover differ from
        // resting.
        disabledElevation = levels.defaultElevation();
        primaryColor = ColorSchemeKeyTokens.Primary;
        hoverElevation = levels.hoveredElevation();
        hoverContentColor = primaryColor;
        labelColor = hoverContentColor;
        labelTextFont = TypographyKeyTokens.LabelLarge;
        pressedElevation = levels.defaultElevation();
        focusContentColor = labelColor;
        disabledLabelColor = disabledContentColor;
        pressedContentColor = focusContentColor;
        selectedLabelColor = pressedContentColor;
        iconColor = selectedLabelColor;
        iconSize = (float) 18.0;
        iconTintColor = iconColor;
    }

    public final ColorSchemeKeyTokens getContainerColor() {
        return containerColor;
    }

    public final float getContainerElevation() {
        return containerElevation;
    }

    public final ShapeKeyTokens getContainerShape() {
        return containerShape;
    }

    public final ColorSchemeKeyTokens getContentColor() {
        return contentColor;
    }

    public final float getFocusElevation() {
        return focusElevation;
    }

    public final ColorSchemeKeyTokens getDisabledContentColor() {
        return disabledContentColor;
    }

    public final float getDisabledElevation() {
        return disabledElevation;
    }

    public final float getHoverElevation() {
        return hoverElevation;
    }

    public final ColorSchemeKeyTokens getLabelColor() {
        return labelColor;
    }

    public final float getPressedElevation() {
        return pressedElevation;
    }
}
