/*
 * Holds a font weight, style and family as plain values, plus one shared default FontFamily read
 * at class initialization.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;

public final class FontSpec {
    public final int style;
    public final FontFamily family;
    public final int weight;
    public static final FontFamily defaultFamily = FontFamily.Companion.getDefault();

    public final int getStyle() {
        return this.style;
    }

    public final FontFamily getFamily() {
        return this.family;
    }

    /**
     * Arguments come in the order weight, style, family, which is not the field declaration order.
     */
    public FontSpec(int weight, int style, FontFamily family) {
        this.weight = weight;
        this.style = style;
        this.family = family;
    }

    public final int getWeight() {
        return this.weight;
    }
}
