package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProviderKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class ListScrollState {
    public boolean initialized;
    public Object lastKey;
    public final MutableIntState indexState;
    public final MutableIntState scrollOffsetState;
    public final LazyLayoutNearestRangeState itemPlacement;

    public ListScrollState(int index, int scrollOffset) {
        this.indexState = SnapshotIntStateKt.a(index);
        this.scrollOffsetState = SnapshotIntStateKt.a(scrollOffset);
        this.itemPlacement = new LazyLayoutNearestRangeState(index, 30, 100);
    }

    public final int getIndex() {
        return this.indexState.e();
    }

    public final LazyLayoutNearestRangeState getItemPlacement() {
        return this.itemPlacement;
    }

    public final int getScrollOffset() {
        return this.scrollOffsetState.e();
    }

    public final void requestPosition(int index, int scrollOffset) {
        setPosition(index, scrollOffset);
        this.lastKey = null;
    }

    public final void setIndex(int index) {
        this.indexState.j(index);
    }

    public final void setScrollOffset(int scrollOffset) {
        this.scrollOffsetState.j(scrollOffset);
    }

    public final void setPosition(int index, int scrollOffset) {
        if (!(index >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + index + ')').toString());
        }
        setIndex(index);
        this.itemPlacement.g(index);
        setScrollOffset(scrollOffset);
    }

    public final void onPostMeasure(LazyListMeasureResult result) {
        LazyListMeasuredItem firstItem = result.n();
        this.lastKey = firstItem != null ? firstItem.d() : null;
        if (this.initialized || result.a() > 0) {
            this.initialized = true;
            int scrollOffset = result.o();
            if (!(scrollOffset >= 0.0f)) {
                throw new IllegalStateException(("scrollOffset should be non-negative (" + scrollOffset + ')').toString());
            }
            LazyListMeasuredItem currentFirstItem = result.n();
            setPosition(currentFirstItem != null ? currentFirstItem.getIndex() : 0, scrollOffset);
        }
    }

    public final void updateScrollOffset(int scrollOffset) {
        if (!(scrollOffset >= 0.0f)) {
            throw new IllegalStateException(("scrollOffset should be non-negative (" + scrollOffset + ')').toString());
        }
        setScrollOffset(scrollOffset);
    }

    public final int findIndex(LazyLayoutItemProvider itemProvider, int index) {
        int foundIndex = LazyLayoutItemProviderKt.a(itemProvider, this.lastKey, index);
        if (index != foundIndex) {
            setIndex(foundIndex);
            this.itemPlacement.g(index);
        }
        return foundIndex;
    }
}
