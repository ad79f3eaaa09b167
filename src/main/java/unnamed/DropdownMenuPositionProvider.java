/*
 * Places a dropdown popup in window pixel coordinates. The constructor converts the dp content
 * offset to pixels once and builds horizontal and vertical position strategies from MenuPositions.
 * calculatePosition tries those strategies in a fixed order and keeps the first one that fits,
 * falling back to the last candidate when none fits. It then reports the menu rectangle to
 * onPositionCalculated before returning the position. equals, hashCode and toString use only the
 * four constructor inputs, because every other field is derived from them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntRectKt;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class DropdownMenuPositionProvider implements PopupPositionProvider {
    /**
     * Packed DpOffset: its x feeds the horizontal anchors and its y feeds the start, center and
     * end vertical offsets.
     */
    public final long contentOffset;

    public final Density density;

    /**
     * Given in pixels. It builds the top and bottom strategies and is also the clearance the
     * vertical fit test keeps from both window edges.
     */
    public final int verticalMargin;

    public final Function2 onPositionCalculated;

    public final MenuPositions.Horizontal startAnchor;

    public final MenuPositions.Horizontal endAnchor;

    public final MenuPositions.Horizontal startAnchorFallback;

    public final MenuPositions.Horizontal endAnchorFallback;

    public final MenuPositions.Vertical startOffset;

    public final MenuPositions.Vertical centerOffset;

    public final MenuPositions.Vertical endOffset;

    public final MenuPositions.Vertical topOffset;

    public final MenuPositions.Vertical bottomOffset;

    /**
     * Marker-only overload that passes every argument through unchanged.
     */
    public DropdownMenuPositionProvider(long contentOffset, Density density, int verticalMargin, Function2 onPositionCalculated, DefaultConstructorMarker marker) {
        this(contentOffset, density, verticalMargin, onPositionCalculated);
    }

    public DropdownMenuPositionProvider(long contentOffset, Density density, int verticalMargin, Function2 onPositionCalculated) {
        this.contentOffset = contentOffset;
        this.density = density;
        this.verticalMargin = verticalMargin;
        this.onPositionCalculated = onPositionCalculated;
        // The offset is rounded to pixels here, once. A later density change is not seen by this
        // instance; a new provider is needed.
        int horizontalOffset = density.roundToPx(DpOffset.getX(contentOffset));
        MenuPositions positions = MenuPositions.INSTANCE;
        this.startAnchor = positions.startAnchor(horizontalOffset);
        this.endAnchor = positions.endAnchor(horizontalOffset);
        // The fallback anchors are built with 0, so they ignore the x part of the content offset.
        this.startAnchorFallback = positions.startAnchorFallback(0);
        this.endAnchorFallback = positions.endAnchorFallback(0);
        int verticalOffset = density.roundToPx(DpOffset.getY(contentOffset));
        this.startOffset = positions.startOffset(verticalOffset);
        this.centerOffset = positions.centerOffset(verticalOffset);
        this.endOffset = positions.endOffset(verticalOffset);
        // The top and bottom strategies are built from verticalMargin rather than from the content
        // offset's y.
        this.topOffset = positions.topOffset(verticalMargin);
        this.bottomOffset = positions.bottomOffset(verticalMargin);
    }

    // Default-argument constructor: bit 4 selects the default vertical margin, bit 8 the no-op callback.
    public DropdownMenuPositionProvider(long contentOffset, Density density, int verticalMargin, Function2 onPositionCalculated, int defaultsMask, DefaultConstructorMarker marker) {
        // With a zero mask, both arguments pass through unchanged. A default margin is converted
        // from MenuDimensions dp using this same density. The null marker routes the call to the
        // marker overload, which delegates again.
        this(contentOffset, density, (defaultsMask & 4) != 0 ? density.roundToPx(MenuDimensions.getVerticalMargin()) : verticalMargin, (defaultsMask & 8) != 0 ? NoOpPositionCallback.INSTANCE : onPositionCalculated, null);
    }

    @Override
    public long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        int verticalIndex = 0;
        // The horizontal candidates are tried in this order: start anchor, end anchor, then one
        // fallback. startAnchorFallback is chosen when the anchor's center x lies left of half the
        // window width (integer division, so a width of 1081 gives 540); otherwise
        // endAnchorFallback is used.
        List horizontalPositions = CollectionsKt__CollectionsKt.listOf(new MenuPositions.Horizontal[]{this.startAnchor, this.endAnchor, IntOffset.getX(anchorBounds.getCenter()) < IntSize.getWidth(windowSize) / 2 ? this.startAnchorFallback : this.endAnchorFallback});
        ArrayList xCandidates = new ArrayList<>(horizontalPositions.size());
        int horizontalCount = horizontalPositions.size();
        for (int index = 0; index < horizontalCount; index++) {
            xCandidates.add(((MenuPositions.Horizontal) horizontalPositions.get(index)).position(anchorBounds, windowSize, IntSize.getWidth(popupContentSize), layoutDirection));
        }

        int xCount = xCandidates.size();
        int xIndex = 0;
        Object verticalMatch;
        Object horizontalMatch;
        while (true) {
            // Reset on every pass, so verticalMatch is still null when the vertical search begins.
            verticalMatch = null;
            if (xIndex >= xCount) {
                horizontalMatch = null;
                break;
            }

            horizontalMatch = xCandidates.get(xIndex);
            int candidateX = ((Number) horizontalMatch).intValue();
            // A candidate fits only if it lies wholly inside the window width. For example, with a
            // window 1080 wide and a popup 300 wide, x=900 fails (1200 > 1080) and x=200 fits (500
            // ≤ 1080).
            if (candidateX >= 0 && candidateX + IntSize.getWidth(popupContentSize) <= IntSize.getWidth(windowSize)) {
                break;
            }

            xIndex++;
        }

        Integer matchedX = (Integer) horizontalMatch;
        // When no candidate fits, the last one (the chosen fallback) is used even though it
        // overflows.
        int x = matchedX != null ? matchedX.intValue() : ((Number) ___CollectionsKt.last(xCandidates)).intValue();
        // The vertical candidates are tried in this order: start, center, end, then topOffset or
        // bottomOffset. topOffset is chosen when the anchor's center y lies above half the window
        // height.
        List verticalPositions = CollectionsKt__CollectionsKt.listOf(new MenuPositions.Vertical[]{this.startOffset, this.centerOffset, this.endOffset, IntOffset.getY(anchorBounds.getCenter()) < IntSize.getHeight(windowSize) / 2 ? this.topOffset : this.bottomOffset});
        ArrayList yCandidates = new ArrayList<>(verticalPositions.size());
        int verticalCount = verticalPositions.size();
        for (int index = 0; index < verticalCount; index++) {
            yCandidates.add(((MenuPositions.Vertical) verticalPositions.get(index)).position(anchorBounds, windowSize, IntSize.getHeight(popupContentSize)));
        }

        int yCount = yCandidates.size();
        for (; verticalIndex < yCount; verticalIndex++) {
            Object candidate = yCandidates.get(verticalIndex);
            int candidateY = ((Number) candidate).intValue();
            // A vertical candidate must leave verticalMargin clear at both edges. For example,
            // with margin 48, window height 2000 and popup height 400, y=1700 fails (2100 > 1952)
            // and y=300 passes. A y of 20 also fails, even though the popup would fit inside the
            // window.
            if (candidateY >= this.verticalMargin && candidateY + IntSize.getHeight(popupContentSize) <= IntSize.getHeight(windowSize) - this.verticalMargin) {
                verticalMatch = candidate;
                break;
            }
        }

        Integer matchedY = (Integer) verticalMatch;
        long position = IntOffsetKt.IntOffset(x, matchedY != null ? matchedY.intValue() : ((Number) ___CollectionsKt.last(yCandidates)).intValue());
        // The callback runs on every call, before the result is returned. It receives the anchor
        // bounds and the rectangle at the chosen position with the popup's size.
        this.onPositionCalculated.invoke(anchorBounds, IntRectKt.IntRect(position, popupContentSize));
        return position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DropdownMenuPositionProvider)) {
            return false;
        } else {
            DropdownMenuPositionProvider provider = (DropdownMenuPositionProvider)other;
            // The derived strategy fields are not compared, because they follow from these four
            // inputs.
            if (!DpOffset.equalsImpl(this.contentOffset, provider.contentOffset)) {
                return false;
            } else if (!Intrinsics.areEqual(this.density, provider.density)) {
                return false;
            } else if (this.verticalMargin != provider.verticalMargin) {
                return false;
            } else {
                return Intrinsics.areEqual(this.onPositionCalculated, provider.onPositionCalculated);
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order.
        return ((DpOffset.hashCodeImpl(this.contentOffset) * 31 + this.density.hashCode()) * 31 + Integer.hashCode(this.verticalMargin)) * 31 + this.onPositionCalculated.hashCode();
    }

    @Override
    public String toString() {
        String offsetText = DpOffset.toStringImpl(this.contentOffset);
        Density densityValue = this.density;
        int marginValue = this.verticalMargin;
        Function2 callback = this.onPositionCalculated;
        StringBuilder builder = new StringBuilder();
        builder.append("DropdownMenuPositionProvider(");
        builder.append("contentOffset=");
        builder.append(offsetText);
        builder.append(", ");
        builder.append("density=");
        builder.append(densityValue);
        builder.append(", ");
        builder.append("verticalMargin=");
        builder.append(marginValue);
        builder.append(", ");
        builder.append("onPositionCalculated=");
        builder.append(callback);
        builder.append(")");
        return builder.toString();
    }
}
