/*
 * Runs the draw phase for modifier draw nodes by wrapping a CanvasScope and forwarding every
 * drawing and unit-conversion call to it. draw and drawContent walk a chain of nodes and hand each
 * DrawingNode to drawing code. drawDirect does the drawing: it swaps in the current node and the
 * scope's density, layout direction, canvas and size, calls the node's draw with this object as
 * receiver, and then swaps everything back. drawContent is called from inside a node's draw. It
 * moves on to the next draw node, or lets the coordinator draw itself when there is none, so
 * nested calls rely on drawDirect restoring the outer state when it returns.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class DelegatingDrawScope implements Motion, ContentDrawer {
    /**
     * Receives every forwarded call below; drawDirect rewrites its draw params for the duration of
     * one node's draw.
     */
    public final CanvasScope canvasScope;
    /**
     * Node whose draw is in progress. drawDirect sets and restores it, and drawContent reads it;
     * drawContent's null check fails if it is called outside a drawDirect.
     */
    public DrawingNode drawNode;

    /**
     * Default-argument form: when bit 0 of mask is set, the given canvasScope is ignored and a new
     * CanvasScope is used, so mask 1 with null still gives a usable scope. The marker is never
     * read.
     */
    public DelegatingDrawScope(CanvasScope canvasScope, int mask, ConstructorMarker marker) {
        this((mask & 1) != 0 ? new CanvasScope() : canvasScope);
    }

    // Walks the draw nodes starting at the given node, descending into delegates
    // and keeping further matching siblings on a stack.
    public final void draw(DrawCanvas canvas, long size, LayoutCoordinator coordinator, Modifier.Node node) {
        // Only nodes whose C1() bits include this kind-4 mask are expanded; the mask is computed
        // once per call.
        int mask = NodeKinds.mask(4);
        // Created lazily, only when some delegator has two or more matching delegates.
        GrowableArray stack = null;
        while (node != null) {
            if (node instanceof DrawingNode) {
                drawDirect(canvas, size, coordinator, (DrawingNode) node);
            } else if ((node.C1() & mask) != 0 && node instanceof NodeDelegator) {
                // A delegator carrying the kind bit is expanded: its delegate chain, linked
                // through y1(), is scanned for nodes that also carry the bit.
                Modifier.Node child = ((NodeDelegator) node).getDelegate();
                int count = 0;
                for (; child != null; child = child.y1()) {
                    if ((child.C1() & mask) != 0) {
                        // Worked case: delegates A, B and C all match. A becomes node. At B, A is
                        // moved onto the stack and node is cleared, then B is pushed, and C is
                        // pushed too, leaving [A, B, C] with node null.
                        if (++count == 1) {
                            node = child;
                        } else {
                            if (stack == null) {
                                stack = new GrowableArray(new Modifier.Node[16], 0);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(child);
                        }
                    }
                }
                // With exactly one match the loop restarts on that delegate without touching the
                // stack; with zero or several matches it falls through to take the next node from
                // the stack.
                if (count == 1) {
                    continue;
                }
            }
            // Reached after a DrawingNode is drawn, for a node without the kind bit, or after
            // expanding several delegates; the walk stops once this yields null.
            node = ModifierNodeKt.lastNode(stack);
        }
    }

    /**
     * Primary constructor; the default-argument constructor delegates here.
     */
    public DelegatingDrawScope(CanvasScope canvasScope) {
        this.canvasScope = canvasScope;
    }

    @Override
    public void drawContent() {
        // Fetched once before the walk, so every node reached below draws onto this same canvas.
        DrawCanvas canvas = getDrawContext().getCanvas();
        AttachedNode node = this.drawNode;
        // drawContent is only valid while drawDirect has a node in progress.
        Checks.checkNotNull(node);
        // Looks for the next draw node after the one now drawing. The walk below mirrors draw, but
        // it sends each DrawingNode through performDraw so the node is drawn in its own layout
        // node's scope.
        Modifier.Node current = DrawNodeUtil.nextDrawNode(node);
        if (current != null) {
            int mask = NodeKinds.mask(4);
            GrowableArray stack = null;
            while (current != null) {
                if (current instanceof DrawingNode) {
                    performDraw((DrawingNode) current, canvas);
                } else if ((current.C1() & mask) != 0 && current instanceof NodeDelegator) {
                    Modifier.Node child = ((NodeDelegator) current).getDelegate();
                    int count = 0;
                    for (; child != null; child = child.y1()) {
                        if ((child.C1() & mask) != 0) {
                            if (++count == 1) {
                                current = child;
                            } else {
                                if (stack == null) {
                                    stack = new GrowableArray(new Modifier.Node[16], 0);
                                }
                                if (current != null) {
                                    stack.add(current);
                                    current = null;
                                }
                                stack.add(child);
                            }
                        }
                    }
                    if (count == 1) {
                        continue;
                    }
                }
                current = ModifierNodeKt.lastNode(stack);
            }
        } else {
            // No further draw node: the coordinator that holds the current node draws its own
            // content instead.
            LayoutCoordinator coordinator = ModifierNodeKt.coordinatorFor(node, NodeKinds.mask(4));
            // When the current node is that coordinator's tail, the wrapped coordinator draws
            // instead; it must exist, or checkNotNull fails.
            if (coordinator.getTail() == node.getNode()) {
                coordinator = coordinator.getWrapped();
                Checks.checkNotNull(coordinator);
            }
            coordinator.drawSelf(canvas);
        }
    }

    /**
     * Routes a node to the draw scope of the layout node that owns its coordinator, which may be a
     * different DelegatingDrawScope from this one. The size passed is the coordinator's measured
     * size, converted by PackedSizes.toDp.
     */
    public final void performDraw(DrawingNode node, DrawCanvas canvas) {
        LayoutCoordinator coordinator = ModifierNodeKt.coordinatorFor(node, NodeKinds.mask(4));
        long size = PackedSizes.toDp(coordinator.getMeasuredSize());
        coordinator.getLayoutNode().getDrawScope().drawDirect(canvas, size, coordinator, node);
    }

    /**
     * Saves drawNode and the four draw params, then installs the node, the coordinator as density,
     * its layout direction, the canvas and the size. It draws, then puts every saved value back,
     * so a nested call made through drawContent leaves the outer node's state intact.
     */
    public final void drawDirect(DrawCanvas canvas, long size, LayoutCoordinator coordinator, DrawingNode node) {
        // Kept for reentrancy: drawContent inside node.draw can call back into drawDirect for a
        // later node.
        DrawingNode previousNode = this.drawNode;
        this.drawNode = node;
        CanvasScope scope = this.canvasScope;
        LayoutDir layoutDirection = coordinator.getLayoutDirection();
        CanvasScope.Params params = scope.getDrawParams();
        DensityScale previousDensity = params.getDensity();
        LayoutDir previousLayoutDirection = params.getLayoutDirection();
        DrawCanvas previousCanvas = params.getCanvas();
        long previousSize = params.getSize();
        CanvasScope.Params params2 = scope.getDrawParams();
        params2.setDensity(coordinator);
        params2.setLayoutDirection(layoutDirection);
        params2.setCanvas(canvas);
        params2.setSize(size);
        // save and restore bracket the node's draw, so canvas transforms or clips it applies do
        // not reach later nodes.
        canvas.save();
        node.draw(this);
        canvas.restore();
        // Restoring the params lets the caller keep drawing with its own canvas, size and density
        // after a nested node returns.
        CanvasScope.Params params3 = scope.getDrawParams();
        params3.setDensity(previousDensity);
        params3.setLayoutDirection(previousLayoutDirection);
        params3.setCanvas(previousCanvas);
        params3.setSize(previousSize);
        this.drawNode = previousNode;
    }

    @Override
    public DrawingContext getDrawContext() {
        // Like every member below, this forwards straight to canvasScope and keeps no state of its
        // own.
        return this.canvasScope.getDrawContext();
    }

    @Override
    public void drawCircle(long color, float radius, long center, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        // Drawing calls pass every argument through unchanged; the overloads differ only in taking
        // a color or a PaintBrush.
        this.canvasScope.drawCircle(color, radius, center, alpha, style, colorFilter, blendMode);
    }

    @Override
    public int roundToPx(float f) {
        // Unit conversions are answered entirely by canvasScope, with no adjustment here.
        return this.canvasScope.roundToPx(f);
    }

    @Override
    public long pxToSp(float f) {
        return this.canvasScope.pxToSp(f);
    }

    @Override
    public long getCenter() {
        return this.canvasScope.getCenter();
    }

    @Override
    public long getSize() {
        // getSize and getCenter also come from canvasScope rather than from the size argument of
        // draw.
        return this.canvasScope.getSize();
    }

    @Override
    public void drawRoundRect(PaintBrush brush, long topLeft, long size, long cornerRadius, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawRoundRect(brush, topLeft, size, cornerRadius, alpha, style, colorFilter, blendMode);
    }

    @Override
    public float getDensity() {
        return this.canvasScope.getDensity();
    }

    @Override
    public LayoutDir getLayoutDirection() {
        return this.canvasScope.getLayoutDirection();
    }

    @Override
    public float intToDp(int i) {
        return this.canvasScope.intToDp(i);
    }

    @Override
    public void drawPath(ShapePath path, PaintBrush brush, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawPath(path, brush, alpha, style, colorFilter, blendMode);
    }

    @Override
    public float pxToDp(float f) {
        return this.canvasScope.pxToDp(f);
    }

    @Override
    public float spToDp(long j) {
        return this.canvasScope.spToDp(j);
    }

    @Override
    public void drawImage(PixelImage image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode, int filterQuality) {
        this.canvasScope.drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, filterQuality);
    }

    @Override
    public float getFontScale() {
        return this.canvasScope.getFontScale();
    }

    @Override
    public void drawRect(PaintBrush brush, long topLeft, long size, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawLine(long color, long start, long end, float strokeWidth, int cap, LineEffect pathEffect, float alpha, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode);
    }

    @Override
    public float dpToPx(float f) {
        return this.canvasScope.dpToPx(f);
    }

    @Override
    public long dpSizeToSize(long j) {
        return this.canvasScope.dpSizeToSize(j);
    }

    @Override
    public float spToPx(long j) {
        return this.canvasScope.spToPx(j);
    }

    @Override
    public void drawRoundRect(long color, long topLeft, long size, long cornerRadius, PaintStyle style, float alpha, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode);
    }

    @Override
    public void drawImage(PixelImage image, long topLeft, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawImage(image, topLeft, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawLine(PaintBrush brush, long start, long end, float strokeWidth, int cap, LineEffect pathEffect, float alpha, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawLine(brush, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode);
    }

    @Override
    public void drawPath(ShapePath path, long color, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawPath(path, color, alpha, style, colorFilter, blendMode);
    }

    @Override
    public long dpToSp(float f) {
        return this.canvasScope.dpToSp(f);
    }

    @Override
    public void drawArc(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawArc(color, startAngle, sweepAngle, useCenter, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public long sizeToDpSize(long j) {
        return this.canvasScope.sizeToDpSize(j);
    }

    @Override
    public void drawRect(long color, long topLeft, long size, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode);
    }

    @Override
    public void drawCircle(PaintBrush brush, float radius, long center, float alpha, PaintStyle style, ColorTint colorFilter, int blendMode) {
        this.canvasScope.drawCircle(brush, radius, center, alpha, style, colorFilter, blendMode);
    }
}
