/*
 * Single-argument Kotlin lambda that TransitCalculator passes to joinToString to render each
 * matched life cycle in its summary text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LifeCycleFormatter extends Lambda implements Function1 {
    public static final LifeCycleFormatter INSTANCE = new LifeCycleFormatter();
    public LifeCycleFormatter() { super(1); }
    /**
     * Output is the name followed by the planet in parentheses, e.g. name 土星回归 with planet saturn
     * gives 土星回归(saturn).
     */
    public final CharSequence format(TransitCalculator.LifeCycle it) {
        return it.getName() + "(" + it.getPlanet() + ")";
    }

    @Override
    public Object invoke(Object o) {
        return format((TransitCalculator.LifeCycle) o);
    }
}
