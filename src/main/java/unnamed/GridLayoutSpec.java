/*
 * Grid layout contract: row and column counts, spacing, padding, per-index span and scale, a move
 * callback, suspending rendering.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface GridLayoutSpec {
    int getRowCount();

    int getColumnCount();

    int getSpacing();

    void onItemMoved(ItemMoveScope scope, int from, int to);

    int getPadding();

    int getSpanFor(int index);

    float getScale(int index, int offset);

    Object render(Function2 block, Continuation continuation);
}
