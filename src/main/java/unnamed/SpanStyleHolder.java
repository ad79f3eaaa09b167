/*
 * Holds an optional LayoutCoordinates and an optional TextLayout, with a shared EMPTY instance
 * where both are null. createLayout asks the held TextLayout for a Path over a range. isRenderable
 * is true only when a layout is held, its overflow setting is not Visible, and the layout reports
 * visual overflow. withStyles builds a new holder, and withStylesWithDefaults decides per field,
 * by mask, whether to keep the current value.
 */
package unnamed;

public class SpanStyleHolder {
    public final LayoutCoordinates spanStyle;
    public final TextLayout paragraphStyle;
    public static final SpanStyleHolder EMPTY;
    public static final int defaultCount;
    public static final SpanStyleHolder.Companion Companion;

    static {
        Companion = new SpanStyleHolder.Companion((DefaultConstructorMarker) null);
        defaultCount = 8;
        // Built last in the static block. empty() and Companion.getEmpty() both return this one
        // instance.
        EMPTY = new SpanStyleHolder((LayoutCoordinates) null, (TextLayout) null);
    }

    public SpanStyleHolder(LayoutCoordinates spanStyle, TextLayout paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    public static final SpanStyleHolder empty() {
        return EMPTY;
    }

    /* Keeps the current value for every argument whose bit is set in the mask. */
    public static SpanStyleHolder withStylesWithDefaults(SpanStyleHolder holder, LayoutCoordinates spanStyle, TextLayout paragraphStyle, int mask, Object marker) {
        // A non-null marker throws before the mask is read.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: copy");
        } else {
            // Bit 1 keeps spanStyle and bit 2 keeps paragraphStyle. For example, mask 2 takes the
            // new spanStyle and keeps the current paragraphStyle, and mask 3 copies both.
            if ((mask & 1) != 0) {
                spanStyle = holder.spanStyle;
            }

            if ((mask & 2) != 0) {
                paragraphStyle = holder.paragraphStyle;
            }

            return holder.withStyles(spanStyle, paragraphStyle);
        }
    }

    public final LayoutCoordinates getSpanStyle() {
        return this.spanStyle;
    }

    /**
     * Both ints go unchanged to getPathForRange. The result is null whenever no TextLayout is
     * held.
     */
    public Path createLayout(int width, int spanLengthValue) {
        TextLayout layout = this.paragraphStyle;
        Path path;
        if (layout != null) {
            path = layout.getPathForRange(width, spanLengthValue);
        } else {
            path = null;
        }

        return path;
    }

    public boolean isRenderable() {
        boolean overflowVisible;
        boolean renderable;
        if (this.paragraphStyle != null) {
            TextLayout layout = this.paragraphStyle;
            // Overflow is compared through TextOverflow.equalsValue. Visible overflow always gives
            // false, and any other overflow gives hasVisualOverflow's answer.
            overflowVisible = TextOverflow.equalsValue(layout.getLayoutInput().getOverflow(), TextOverflow.Companion.getVisible());
            if (!overflowVisible && this.paragraphStyle.hasVisualOverflow()) {
                renderable = true;
            } else {
                renderable = false;
            }
        } else {
            renderable = false;
        }

        return renderable;
    }

    public final SpanStyleHolder withStyles(LayoutCoordinates spanStyle, TextLayout paragraphStyle) {
        // Always allocates, even for two nulls, so the result is never the EMPTY instance itself.
        return new SpanStyleHolder(spanStyle, paragraphStyle);
    }

    public final TextLayout getParagraphStyle() {
        return this.paragraphStyle;
    }

    public static final class Companion {
        public Companion() {
        }

        public final SpanStyleHolder getEmpty() {
            return SpanStyleHolder.empty();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
