/*
 * Orders candidates by descending distance; searchLayer uses it for the results heap, whose peek
 * is treated as the furthest result.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class MaxDistanceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((HnswVectorIndex.Candidate) second).getDistance(), ((HnswVectorIndex.Candidate) first).getDistance());
    }
}
