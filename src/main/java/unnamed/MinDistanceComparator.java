/*
 * Orders candidates by ascending distance; searchLayer uses it for the heap from which the nearest
 * unexplored candidate is polled.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class MinDistanceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((HnswVectorIndex.Candidate) first).getDistance(), ((HnswVectorIndex.Candidate) second).getDistance());
    }
}
