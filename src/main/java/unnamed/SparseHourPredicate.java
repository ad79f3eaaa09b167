/*
 * Predicate that reports an hour as sparse when fewer distinct days than the threshold had
 * activity in it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.HashSet;

public final class SparseHourPredicate extends Lambda implements Function1 {
    public final HashSet[] $hourSets;
    public final double $threshold;

    public SparseHourPredicate(HashSet[] hourSets, double threshold) {
        super(1);
        this.$hourSets = hourSets;
        this.$threshold = threshold;
    }

    public final Boolean invoke(int hour) {
        // hour must be 0–23 or the array lookup throws. The comparison is strict, so a size equal
        // to the threshold is not sparse.
        return this.$hourSets[hour].size() < this.$threshold;
    }

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }
}
