/*
 * Orders candidates by ascending distance, which pruneNeighbors uses to sort a node's neighbors
 * nearest first before selection.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class NeighborOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((HnswVectorIndex.Candidate) first).getDistance(), ((HnswVectorIndex.Candidate) second).getDistance());
    }
}
