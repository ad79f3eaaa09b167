package unnamed;

import java.util.Comparator;

/**
 * Ascending distance; the pruning heuristic expects candidates closest first.
 */
public final class NeighborOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonUtils.compareValues(((HnswVectorIndex.Candidate) first).getDistance(), ((HnswVectorIndex.Candidate) second).getDistance());
    }
}
