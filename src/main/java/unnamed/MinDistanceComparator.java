package unnamed;

import java.util.Comparator;

/**
 * Ascending distance, so the heap yields the closest candidate first.
 */
public final class MinDistanceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonUtils.compareValues(((HnswVectorIndex.Candidate) first).getDistance(), ((HnswVectorIndex.Candidate) second).getDistance());
    }
}
