/*
 * Builds a list of item indices. It first takes each request, resolved to an index, that falls
 * inside the window but outside the visible range. It then appends every index of the visible
 * range, clamped to the window's last item. When there is neither a range nor any request, it
 * returns an empty list at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class IndexRangeResolver {
    public static final List<Integer> resolveIndices(ItemList window, RequestList requests, VisibleRange range) {
        ProximityLimit proximityLimit;
        if (!range.hasRange() && requests.isEmpty()) {
            return CollectionsKt.emptyList();
        }
        List result = new ArrayList();
        if (range.hasRange()) {
            // The end is clamped to the last valid index. For example, range 5..20 over 10 items
            // becomes 5..9; with 0 items the last index is -1, so no range indices are added.
            proximityLimit = new ProximityRule(range.getStart(), Math.min(range.getEnd(), window.getCount() - 1));
        } else {
            proximityLimit = ProximityRule.Companion.getEmpty();
        }
        int size = requests.size();
        for (int i = 0; i < size; i++) {
            RequestList.Entry entry = (RequestList.Entry) requests.get(i);
            // Each request is resolved from its key together with its stored index.
            int resolved = IndexLookup.findIndex(window, entry.getKey(), entry.getIndex());
            int h = proximityLimit.getFirst();
            // requests inside the visible range are added by the loop below
            if ((resolved > proximityLimit.getLast() || h > resolved) && resolved >= 0 && resolved < window.getCount()) {
                // Only indices in 0 until count are kept. Duplicate requests resolving to the same
                // index are each added.
                result.add(Integer.valueOf(resolved));
            }
        }
        int st = proximityLimit.getFirst();
        int ed = proximityLimit.getLast();
        // Stops on st == ed instead of testing st <= ed, so the count cannot wrap past
        // Integer.MAX_VALUE when the range ends there.
        if (st <= ed) {
            while (true) {
                result.add(Integer.valueOf(st));
                if (st == ed) {
                    break;
                }
                st++;
            }
        }
        return result;
    }
}
