/*
 * Draws a Compose Outline onto a DrawScope, filled from a Brush by drawPainter or from a packed
 * color long by drawPainterAt. A Rectangle is drawn as a rect at its top-left offset and size, and
 * a Generic outline as its path. A Rounded outline uses its path when present and otherwise a
 * round rect whose radius comes from one corner's x value. The $default variants substitute alpha
 * 1, Fill, no color filter and the default blend mode for the arguments whose mask bits are set.
 * hasUniformCornerRadii tests whether all four corner radii of a RoundRect match.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.geometry.RoundRect;

public abstract class RoundRectDrawing {
    public static final boolean isSimpleRoundRect(final RoundRect roundRect) {
        return hasUniformCornerRadii(roundRect);
    }

    /**
     * Mask bits 0x4, 0x8, 0x10 and 0x20 default alpha, style, colorFilter and blendMode in that
     * order. No other bits are read, so outline and brush must always be supplied.
     */
    public static void drawPainter$default(final DrawScope motion, final Outline outline, final Brush brush, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode, final int mask, final Object marker) {
        if ((mask & 0x4) != 0x0) {
            alpha = 1.0f;
        }
        if ((mask & 0x8) != 0x0) {
            style = Fill.INSTANCE;
        }
        if ((mask & 0x10) != 0x0) {
            colorFilter = null;
        }
        if ((mask & 0x20) != 0x0) {
            blendMode = DrawScope.Companion.getDefaultBlendMode();
        }
        drawPainter(motion, outline, brush, alpha, style, colorFilter, blendMode);
    }

    public static void drawPainterAt$default(final DrawScope motion, final Outline outline, final long color, float alpha, DrawStyle style, ColorFilter colorFilter, int blendMode, final int mask, final Object marker) {
        if ((mask & 0x4) != 0x0) {
            alpha = 1.0f;
        }
        if ((mask & 0x8) != 0x0) {
            style = Fill.INSTANCE;
        }
        if ((mask & 0x10) != 0x0) {
            colorFilter = null;
        }
        if ((mask & 0x20) != 0x0) {
            blendMode = DrawScope.Companion.getDefaultBlendMode();
        }
        drawPainterAt(motion, outline, color, alpha, style, colorFilter, blendMode);
    }

    public static final void drawPainter(final DrawScope motion, final Outline outline, final Brush brush, final float alpha, final DrawStyle drawStyle, final ColorFilter colorFilter, final int blendMode) {
        // Each outline subtype uses its own draw call. Any subtype other than Rectangle, Rounded
        // or Generic throws NoWhenBranchMatchedException.
        if (outline instanceof Outline.Rectangle) {
            final Rect rect = ((Outline.Rectangle)outline).a();
            motion.drawRect(brush, getRectTopLeftOffset(rect), getRectSize(rect), alpha, drawStyle, colorFilter, blendMode);
        }
        else if (outline instanceof Outline.Rounded) {
            // A non-null path is drawn instead of the round rect. The return stops the shape from
            // also being drawn as a round rect on top.
            final Path2 path = ((Outline.Rounded)outline).b();
            if (path != null) {
                motion.drawPath(path, brush, alpha, drawStyle, colorFilter, blendMode);
                return;
            }
            final RoundRect roundRect = ((Outline.Rounded)outline).a();
            // Only the x radius read from roundRect.b() is used, and mask 2 requests the default
            // second argument in place of the 0.0f. All corners therefore get one radius, which
            // matches the shape exactly only when hasUniformCornerRadii holds.
            motion.drawRoundRect(brush, getRoundRectTopLeftOffset(roundRect), getRoundRectSize(roundRect), CornerRadiusKt.cornerRadius(CornerRadii.getX(roundRect.b()), 0.0f, 2, null), alpha, drawStyle, colorFilter, blendMode);
        }
        else {
            if (!(outline instanceof Outline.Generic)) {
                throw new NoWhenBranchMatchedException();
            }
            motion.drawPath(((Outline.Generic)outline).a(), brush, alpha, drawStyle, colorFilter, blendMode);
        }
    }

    public static final void drawPainterAt(final DrawScope motion, final Outline outline, final long color, final float alpha, final DrawStyle drawStyle, final ColorFilter colorFilter, final int blendMode) {
        if (outline instanceof Outline.Rectangle) {
            final Rect rect = ((Outline.Rectangle)outline).a();
            // Same dispatch as drawPainter, but using the color overloads of the DrawScope calls.
            motion.drawRect(color, getRectTopLeftOffset(rect), getRectSize(rect), alpha, drawStyle, colorFilter, blendMode);
        }
        else if (outline instanceof Outline.Rounded) {
            final Path2 path = ((Outline.Rounded)outline).b();
            if (path != null) {
                motion.drawPath(path, color, alpha, drawStyle, colorFilter, blendMode);
                return;
            }
            final RoundRect roundRect = ((Outline.Rounded)outline).a();
            motion.drawRoundRect(color, getRoundRectTopLeftOffset(roundRect), getRoundRectSize(roundRect), CornerRadiusKt.cornerRadius(CornerRadii.getX(roundRect.b()), 0.0f, 2, null), drawStyle, alpha, colorFilter, blendMode);
        }
        else {
            if (!(outline instanceof Outline.Generic)) {
                throw new NoWhenBranchMatchedException();
            }
            motion.drawPath(((Outline.Generic)outline).a(), color, alpha, drawStyle, colorFilter, blendMode);
        }
    }

    public static final boolean hasUniformCornerRadii(final RoundRect roundRect) {
        // Uses exact float equality, chained across the values from b(), c(), i() and h(). x and y
        // are checked separately. For example, all x at 8 but one y at 4 gives false.
        final boolean sameX = CornerRadii.getX(roundRect.b()) == CornerRadii.getX(roundRect.c()) && CornerRadii.getX(roundRect.c()) == CornerRadii.getX(roundRect.i()) && CornerRadii.getX(roundRect.i()) == CornerRadii.getX(roundRect.h());
        final boolean sameY = CornerRadii.getY(roundRect.b()) == CornerRadii.getY(roundRect.c()) && CornerRadii.getY(roundRect.c()) == CornerRadii.getY(roundRect.i()) && CornerRadii.getY(roundRect.i()) == CornerRadii.getY(roundRect.h());
        return sameX && sameY;
    }

    public static final long getRectSize(final Rect textLayout) {
        // Width and height go to SizeUtil.packSize, and the resulting long is what the draw calls
        // above take as the size.
        return SizeUtil.packSize(textLayout.getWidth(), textLayout.getHeight());
    }

    public static final long getRectTopLeftOffset(final Rect textLayout) {
        // Left and top go to OffsetUtil.packOffset, and the long result serves as the drawRect
        // top-left.
        return OffsetUtil.packOffset(textLayout.getLeft(), textLayout.getTop());
    }

    public static final long getRoundRectSize(final RoundRect roundRect) {
        return SizeUtil.packSize(roundRect.getWidth(), roundRect.getHeight());
    }

    public static final long getRoundRectTopLeftOffset(final RoundRect roundRect) {
        return OffsetUtil.packOffset(roundRect.getLeft(), roundRect.getTop());
    }
}
