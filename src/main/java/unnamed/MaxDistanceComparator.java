package unnamed;

import java.util.Comparator;

/**
 * Reversed distance order, so the heap top is the furthest kept result.
 */
public final class MaxDistanceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonUtils.compareValues(((HnswVectorIndex.Candidate) second).getDistance(), ((HnswVectorIndex.Candidate) first).getDistance());
    }
}
