/*
 * Compose layout node that scrolls its child along one axis. It measures the child with that axis
 * unbounded, caps its own size at the incoming constraints, and publishes the overflow and
 * viewport to ScrollState. It then places the child offset by the current scroll value. The fields
 * are mutable so the node can be updated in place. The placement lambda reads scrollState,
 * reverseScrolling and isVertical through getters when placement runs, while the range comes from
 * the measure pass.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.Constraints;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.foundation.ScrollState;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class ScrollOffsetModifierNode extends Modifier.Node implements LayoutModifierNode {
    public boolean isVertical;
    public ScrollState scrollState;
    public boolean reverseScrolling;

    public ScrollOffsetModifierNode(ScrollState scrollState, boolean reverseScrolling, boolean isVertical) {
        this.scrollState = scrollState;
        this.reverseScrolling = reverseScrolling;
        this.isVertical = isVertical;
    }

    public final ScrollState getScrollState() {
        return this.scrollState;
    }

    public final boolean getReverseScrolling() {
        return this.reverseScrolling;
    }

    public final boolean isVertical() {
        return this.isVertical;
    }

    public final void setReverseScrolling(boolean reverseScrolling) {
        this.reverseScrolling = reverseScrolling;
    }

    public final void setScrollState(ScrollState scrollState) {
        this.scrollState = scrollState;
    }

    public final void setVertical(boolean isVertical) {
        this.isVertical = isVertical;
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long constraints) {
        ScrollConstraints.check(constraints, this.isVertical ? Orientation.Vertical : Orientation.Horizontal);
        // Only the scroll axis is unbounded; the cross axis keeps the incoming maximum.
        int childMaxHeight = this.isVertical ? Integer.MAX_VALUE : Constraints.getMaxHeight(constraints);
        // Mask 5 keeps minWidth and minHeight from the original constraints, so only the two
        // maxima are replaced, with the scroll axis set to Integer.MAX_VALUE.
        final Placeable placeable = measurable.measure(Constraints.copy$default(constraints, 0, this.isVertical ? Constraints.getMaxWidth(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5, null));
        // The node's size is the child's size capped at the incoming maximum; for example, a child
        // 1000 tall under a max of 400 gives a node 400 tall and a range of 600.
        final int width = RangesKt.coerceAtMost(placeable.getWidth(), Constraints.getMaxWidth(constraints));
        final int height = RangesKt.coerceAtMost(placeable.getHeight(), Constraints.getMaxHeight(constraints));
        // Both overflows are computed, and only the one on the scroll axis is kept.
        int scrollRange = placeable.getHeight() - height;
        int horizontalRange = placeable.getWidth() - width;
        if (!this.isVertical) {
            scrollRange = horizontalRange;
        }
        // Updated on every measure, so the state reflects the latest child and viewport sizes.
        this.scrollState.setMaxValue(scrollRange);
        this.scrollState.setViewportSize(this.isVertical ? height : width);
        // Final copy of the range for the placement lambda to capture.
        final int maxScroll = scrollRange;
        return MeasureScope.layout$default(measureScope, width, height, null, new Function1() {

            @Override
            public Object invoke(Object obj) {
                invoke((Placeable.PlacementScope) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Placeable.PlacementScope layout) {
                // The scroll value is read at placement time and clamped to [0, maxScroll], so a
                // value left over from a larger range cannot push the child past its end.
                int scroll = RangesKt.coerceIn(ScrollOffsetModifierNode.this.getScrollState().getValue(), 0, maxScroll);
                // Normal scrolling shifts the child by -scroll. Reverse scrolling uses scroll -
                // maxScroll, so with a range of 600, a scroll of 0 gives offset -600 (the far end)
                // and 600 gives offset 0 (the start).
                int offset = ScrollOffsetModifierNode.this.getReverseScrolling() ? scroll - maxScroll : -scroll;
                int x = ScrollOffsetModifierNode.this.isVertical() ? 0 : offset;
                int y = ScrollOffsetModifierNode.this.isVertical() ? offset : 0;
                // Relative placement mirrors x in right-to-left layouts; the offset goes only on
                // the scroll axis.
                Placeable.PlacementScope.placeRelativeWithLayer$default(layout, placeable, x, y, 0.0f, null, 12, null);
            }
        }, 4, null);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        // The argument is the available width. Vertical scrolling keeps width bounded, so it is
        // passed on; horizontal scrolling lets the child take any width, so Integer.MAX_VALUE is
        // passed instead.
        return this.isVertical ? measurable.maxIntrinsicHeight(i) : measurable.maxIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        // Mirror of the height case: height is unbounded only when scrolling vertically.
        return this.isVertical ? measurable.maxIntrinsicWidth(Integer.MAX_VALUE) : measurable.maxIntrinsicWidth(i);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        // Same axis rule as maxIntrinsicHeight.
        return this.isVertical ? measurable.minIntrinsicHeight(i) : measurable.minIntrinsicHeight(Integer.MAX_VALUE);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int i) {
        // Same axis rule as maxIntrinsicWidth.
        return this.isVertical ? measurable.minIntrinsicWidth(Integer.MAX_VALUE) : measurable.minIntrinsicWidth(i);
    }
}
