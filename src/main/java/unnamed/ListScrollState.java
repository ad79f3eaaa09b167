/*
 * Tracks a list's first visible index and its scroll offset in two state holders from CJ0.a, and
 * mirrors the index into a Z50 placement object. onPostMeasure copies the measured first item's
 * index and offset back in and keeps that item's key in lastKey. findIndex later passes the key to
 * T50.a to find the index it now has. requestPosition sets a position and clears lastKey.
 */
package unnamed;

public final class ListScrollState {
    public boolean initialized;
    public Object lastKey;
    public final qh0 indexState;
    public final qh0 scrollOffsetState;
    public final Z50 itemPlacement;

    public ListScrollState(int index, int scrollOffset) {
        this.indexState = CJ0.a(index);
        this.scrollOffsetState = CJ0.a(scrollOffset);
        this.itemPlacement = new Z50(index, 30, 100);
    }

    public final int getIndex() {
        return this.indexState.e();
    }

    public final Z50 getItemPlacement() {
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
        // A negative index throws before either state holder or itemPlacement is touched, so a
        // failed call changes nothing.
        if (!(index >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + index + ')').toString());
        }
        setIndex(index);
        this.itemPlacement.g(index);
        setScrollOffset(scrollOffset);
    }

    public final void onPostMeasure(y60 result) {
        z60 firstItem = result.n();
        this.lastKey = firstItem != null ? firstItem.d() : null;
        // Position stays as constructed until a result reports a() above zero. After that,
        // initialized stays true and every later result overwrites the position, even one with a()
        // of 0. A missing first item gives index 0.
        if (this.initialized || result.a() > 0) {
            this.initialized = true;
            int scrollOffset = result.o();
            if (!(scrollOffset >= 0.0f)) {
                throw new IllegalStateException(("scrollOffset should be non-negative (" + scrollOffset + ')').toString());
            }
            z60 currentFirstItem = result.n();
            setPosition(currentFirstItem != null ? currentFirstItem.getIndex() : 0, scrollOffset);
        }
    }

    public final void updateScrollOffset(int scrollOffset) {
        if (!(scrollOffset >= 0.0f)) {
            throw new IllegalStateException(("scrollOffset should be non-negative (" + scrollOffset + ')').toString());
        }
        setScrollOffset(scrollOffset);
    }

    public final int findIndex(s60 itemProvider, int index) {
        int foundIndex = T50.a(itemProvider, this.lastKey, index);
        if (index != foundIndex) {
            setIndex(foundIndex);
            this.itemPlacement.g(index);
        }
        return foundIndex;
    }
}
