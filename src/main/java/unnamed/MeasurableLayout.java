/*
 * Gives a layout's size and its item and scroll lookups. By default the size is width plus 500 per
 * unit of height: width 10 and height 2 give 1010, or 1110 when expanded.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface MeasurableLayout {
    default float getAdjustedSize() {
        return isExpanded() ? getTotalSize() + 100 : getTotalSize();
    }

    int getHeight();

    Object getItemAt(int i, Continuation continuation);

    Object getOffsetAt(float f, Continuation continuation);

    int getWidth();

    IntPair getScrollState();

    default float getTotalSize() {
        return getWidth() + getHeight() * 500;
    }

    boolean isExpanded();
}
