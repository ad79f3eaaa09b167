/*
 * Holds fixed Material 3 token constants: several color scheme roles, a corner shape and two float
 * sizes. They are exposed as static fields, and some also through getters on the INSTANCE
 * singleton. The static block runs after the primaryRole initializer, so defaultRole, which copies
 * primaryRole, sees its value.
 */
package unnamed;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public final class ThemeTokens {
    public static final ThemeTokens INSTANCE = new ThemeTokens();
    /**
     * Initialized before the static block runs, which is why defaultRole can read it at its
     * assignment.
     */
    public static final ColorSchemeKeyTokens primaryRole = ColorSchemeKeyTokens.Primary;
    public static final ShapeKeyTokens cornerShape;
    public static final float smallPadding;
    public static final float largeSize;
    public static final ColorSchemeKeyTokens tertiaryContainerRole;
    public static final ColorSchemeKeyTokens defaultRole;
    public static final ColorSchemeKeyTokens tertiaryRole;
    public static final ColorSchemeKeyTokens primaryContainerRole;

    public final ColorSchemeKeyTokens getPrimaryRole() {
        return primaryRole;
    }

    /**
     * Returns smallPadding, which the static block sets to 4.0F.
     */
    public final float getSmallSize() {
        return smallPadding;
    }

    public final float getLargeSize() {
        return largeSize;
    }

    static {
        cornerShape = ShapeKeyTokens.CornerNone;
        smallPadding = 4.0F;
        largeSize = 48.0F;
        tertiaryContainerRole = ColorSchemeKeyTokens.TertiaryContainer;
        // Holds the same role as primaryRole, ColorSchemeKeyTokens.Primary, as a second name.
        defaultRole = primaryRole;
        tertiaryRole = ColorSchemeKeyTokens.Tertiary;
        primaryContainerRole = ColorSchemeKeyTokens.PrimaryContainer;
    }
}
