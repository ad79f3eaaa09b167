/*
 * Orders candidates by ascending distance so that searchLayer returns its results nearest first,
 * which search and add rely on.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import java.util.Comparator;

public final class ResultOrderComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((HnswVectorIndex.Candidate) first).getDistance(), ((HnswVectorIndex.Candidate) second).getDistance());
    }
}
