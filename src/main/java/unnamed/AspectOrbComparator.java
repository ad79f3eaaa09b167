/*
 * Comparator that sorts aspects by the size of their orb, ignoring its sign, smallest first.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/** Orders aspects by ascending absolute orb. */
public final class AspectOrbComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(Math.abs(((Aspect) a).getOrb()), Math.abs(((Aspect) b).getOrb()));
    }
}
