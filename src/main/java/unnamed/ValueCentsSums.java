/*
 * Sums the cents of every element starting from zero, wrapping each running total with
 * Cents.ofCents; an empty iterable gives 0.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class ValueCentsSums {
    public static long sumCents(Iterable<Cents> values) {
        Intrinsics.checkNotNullParameter(values, "<this>");
        long j = 0;
        Iterator<Cents> it = values.iterator();
        while (it.hasNext()) {
            j = Cents.ofCents(j + it.next().getCents());
        }
        return j;
    }
}
