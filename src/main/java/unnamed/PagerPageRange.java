/*
 * Exposes a PagerState as a cursor over page indices. The window runs from preloadCount pages
 * before the current page to preloadCount pages past the last visible one, clamped to the pager's
 * bounds. reset forces the pager to remeasure.
 */
package unnamed;

import androidx.compose.foundation.pager.PageInfo;
import androidx.compose.foundation.pager.PagerState;
import kotlin.collections.CollectionsKt;
import java.util.Collection;

public final class PagerPageRange implements Cursor2 {

    public final PagerState pager;
    public final int preloadCount;

    public PagerPageRange(PagerState pager, int preloadCount) {
        this.pager = pager;
        this.preloadCount = preloadCount;
    }

    @Override
    public int getPosition() {
        return pager.getPageCount();
    }

    @Override
    public int getLimit() {
        // Call only when hasRemaining is true, since last() throws on an empty visible list. With
        // 10 pages, last visible index 4 and preloadCount 3, the limit is min(9, 7) = 7.
        return Math.min(getPosition() - 1, CollectionsKt.last(pager.getLayoutInfo().getVisiblePagesInfo()).getIndex() + preloadCount);
    }

    @Override
    public void reset() {
        var scrollJob = pager.getRemeasurement$foundation_release();
        if (scrollJob != null) {
            scrollJob.forceRemeasure();
        }
    }

    @Override
    public boolean hasRemaining() {
        return !((Collection) pager.getLayoutInfo().getVisiblePagesInfo()).isEmpty();
    }

    @Override
    public int getCapacity() {
        // Clamped at 0: current page 2 with preloadCount 3 gives 0, not -1.
        return Math.max(0, pager.getCurrentPage() - preloadCount);
    }
}
