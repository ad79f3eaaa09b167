/*
 * Draw modifier node that paints a solid color and/or a brush behind its content, then draws the
 * content on top. A shape that is the same object as DefaultShapes.rectangle() is filled as a
 * plain rectangle. Any other shape is turned into an outline through createSession, and that
 * outline is cached across frames. The setters only replace fields, and the next draw call picks
 * up the new values.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundPainterNode extends Modifier.Node implements DrawModifierNode {

    public long color;

    public FillBrush brush;

    public float alpha;

    public ShapeSpec colorFilter;

    /**
     * Outline from the last drawCached call; lastSize, lastLayoutDirection and lastColorFilter
     * record the inputs it was built from.
     */
    public OutlineShape cachedPainter;

    public SizeHolder lastSize;

    public LayoutDirectionKind lastLayoutDirection;

    public ShapeSpec lastColorFilter;

    public BackgroundPainterNode(long color, FillBrush brush, float alpha, ShapeSpec shape, ConstructorMarker marker) {
        this(color, brush, alpha, shape);
    }

    // Reuses the last outline while size, direction and shape are unchanged.
    public final void drawCached(ContentDrawScope scope) {
        OutlineShape painter;
        if (SizeHolder.matches(scope.getSize(), this.lastSize) && scope.getLayoutDirection() == this.lastLayoutDirection && Intrinsics.areEqual(this.lastColorFilter, this.colorFilter)) {
            painter = this.cachedPainter;
            Intrinsics.checkNotNull(painter);
        } else {
            painter = this.colorFilter.createSession(scope.getSize(), scope.getLayoutDirection(), scope);
        }
        // The unspecified color means no color fill. The brush is drawn after it, so a brush lands
        // on top of any color.
        if (!PackedColor.equalsValue(this.color, PackedColor.Companion.getUnspecified())) {
            RoundRectDrawing.drawOutlineColor(scope, painter, this.color, 0.0f, null, null, 0, 60, null);
        }
        FillBrush fillBrush = this.brush;
        if (fillBrush != null) {
            RoundRectDrawing.drawOutlineBrush(scope, painter, fillBrush, this.alpha, null, null, 0, 56, null);
        }
        // Stored after drawing so the next frame compares against this frame's inputs.
        this.cachedPainter = painter;
        this.lastSize = SizeHolder.box(scope.getSize());
        this.lastLayoutDirection = scope.getLayoutDirection();
        this.lastColorFilter = this.colorFilter;
    }

    public final void drawColor(ContentDrawScope scope) {
        // Same order as the outline path: color first, then the brush at the given alpha over it.
        if (!PackedColor.equalsValue(this.color, PackedColor.Companion.getUnspecified())) {
            Motion.drawRectColor(scope, this.color, 0L, 0L, 0.0f, null, null, 0, 126, null);
        }
        FillBrush fillBrush = this.brush;
        if (fillBrush != null) {
            Motion.drawRectBrush(scope, fillBrush, 0L, 0L, this.alpha, null, null, 0, 118, null);
        }
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setBrush(FillBrush brush) {
        this.brush = brush;
    }

    public final void setColor(long color) {
        this.color = color;
    }

    public final void setColorFilter(ShapeSpec shape) {
        this.colorFilter = shape;
    }

    @Override
    public void draw(ContentDrawScope scope) {
        // Compared by reference, so only that exact rectangle instance takes the path without an
        // outline.
        if (this.colorFilter == DefaultShapes.rectangle()) {
            drawColor(scope);
        } else {
            drawCached(scope);
        }
        // Content is drawn last, so the background stays behind it.
        scope.drawContent();
    }

    public BackgroundPainterNode(long color, FillBrush brush, float alpha, ShapeSpec shape) {
        this.color = color;
        this.brush = brush;
        this.alpha = alpha;
        this.colorFilter = shape;
    }
}
