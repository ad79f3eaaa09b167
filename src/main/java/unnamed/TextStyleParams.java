/*
 * An immutable vector-node value holding a label, a list of items, a line limit, optional leading
 * and trailing brushes with their widths, and text metrics such as height, font weight and style,
 * font size, letter spacing, line height and baseline. Apart from getters it only defines value
 * equality: equals and hashCode each cover all fourteen fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.PathFillType;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.VectorNode;

public final class TextStyleParams extends VectorNode {
    public final float baseline;
    public final float fontSize;
    public final int fontStyle;
    public final int fontWeight;
    public final float height;
    public final List items;
    public final String label;
    /**
     * leadingBrush and trailingBrush may be null; equals and hashCode accept null there and hash
     * it as 0.
     */
    public final Brush leadingBrush;
    public final float leadingWidth;
    public final float letterSpacing;
    public final float lineHeight;
    public final int maxLines;
    public final Brush trailingBrush;
    public final float trailingWidth;

    /**
     * Overload whose marker argument is ignored; every other argument goes unchanged to the main
     * constructor.
     */
    public TextStyleParams(String label, List items, int maxLines, Brush leadingBrush, float leadingWidth, Brush trailingBrush, float trailingWidth, float height, int fontWeight, int fontStyle, float fontSize, float letterSpacing, float lineHeight, float baseline, DefaultConstructorMarker marker) {
        this(label, items, maxLines, leadingBrush, leadingWidth, trailingBrush, trailingWidth, height, fontWeight, fontStyle, fontSize, letterSpacing, lineHeight, baseline);
    }

    public TextStyleParams(String label, List items, int maxLines, Brush leadingBrush, float leadingWidth, Brush trailingBrush, float trailingWidth, float height, int fontWeight, int fontStyle, float fontSize, float letterSpacing, float lineHeight, float baseline) {
        super(null);
        this.label = label;
        this.items = items;
        this.maxLines = maxLines;
        this.leadingBrush = leadingBrush;
        this.leadingWidth = leadingWidth;
        this.trailingBrush = trailingBrush;
        this.trailingWidth = trailingWidth;
        this.height = height;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.lineHeight = lineHeight;
        this.baseline = baseline;
    }

    public final Brush getLeadingBrush() {
        return leadingBrush;
    }

    public final float getLeadingWidth() {
        return leadingWidth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check rejects null and any other type before the cast.
        if (other == null || TextStyleParams.class != other.getClass()) {
            return false;
        }
        TextStyleParams otherStyle = (TextStyleParams) other;
        // Fields are compared in order and the first mismatch ends the test, with the items list
        // compared last through its own equals; fontWeight, fontStyle and maxLines go through
        // StrokeCap.g, StrokeJoin.g and PathFillType.f instead of ==.
        return Intrinsics.areEqual(this.label, otherStyle.label)
                && Intrinsics.areEqual(this.leadingBrush, otherStyle.leadingBrush)
                && this.leadingWidth == otherStyle.leadingWidth
                && Intrinsics.areEqual(this.trailingBrush, otherStyle.trailingBrush)
                && this.trailingWidth == otherStyle.trailingWidth
                && this.height == otherStyle.height
                && StrokeCap.g(this.fontWeight, otherStyle.fontWeight)
                && StrokeJoin.g(this.fontStyle, otherStyle.fontStyle)
                && this.fontSize == otherStyle.fontSize
                && this.letterSpacing == otherStyle.letterSpacing
                && this.lineHeight == otherStyle.lineHeight
                && this.baseline == otherStyle.baseline
                && PathFillType.f(this.maxLines, otherStyle.maxLines)
                && Intrinsics.areEqual(this.items, otherStyle.items);
    }

    public final String getLabel() {
        return label;
    }

    public final List getItems() {
        return items;
    }

    public final int getMaxLines() {
        return maxLines;
    }

    @Override
    public int hashCode() {
        // hashCode needs label and items non-null: both are dereferenced directly and a null
        // throws a NullPointerException, while equals accepts null in them.
        int result = (this.label.hashCode() * 31 + this.items.hashCode()) * 31;
        Brush leadingBrush = this.leadingBrush;
        // Each step multiplies the running result by 31 and adds the next field's hash; for
        // example label hash 1 and items hash 1 give (1*31+1)*31 = 992 before the leading brush is
        // added.
        int result2 = ((result + (leadingBrush != null ? leadingBrush.hashCode() : 0)) * 31 + Float.hashCode(this.leadingWidth)) * 31;
        Brush trailingBrush = this.trailingBrush;
        // fontWeight, fontStyle and maxLines are hashed through StrokeCap.h, StrokeJoin.h and
        // PathFillType.g, the same classes equals uses for those fields.
        return (((((((((result2 + (trailingBrush != null ? trailingBrush.hashCode() : 0)) * 31 + Float.hashCode(this.trailingWidth)) * 31
                + Float.hashCode(this.height)) * 31 + StrokeCap.h(this.fontWeight)) * 31 + StrokeJoin.h(this.fontStyle)) * 31
                + Float.hashCode(this.fontSize)) * 31 + Float.hashCode(this.letterSpacing)) * 31 + Float.hashCode(this.lineHeight)) * 31
                + Float.hashCode(this.baseline)) * 31 + PathFillType.g(this.maxLines);
    }

    public final Brush getTrailingBrush() {
        return trailingBrush;
    }

    public final float getTrailingWidth() {
        return trailingWidth;
    }

    public final int getFontWeight() {
        return fontWeight;
    }

    public final int getFontStyle() {
        return fontStyle;
    }

    public final float getFontSize() {
        return fontSize;
    }

    public final float getHeight() {
        return height;
    }

    public final float getLineHeight() {
        return lineHeight;
    }

    public final float getBaseline() {
        return baseline;
    }

    public final float getLetterSpacing() {
        return letterSpacing;
    }
}
