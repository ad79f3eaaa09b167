/*
 * Single-argument Kotlin lambda that TransitCalculator passes to joinToString to render each
 * significant transit aspect in its summary, normalising both planet names through
 * AstrologyTables.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransitAspectFormatter extends Lambda implements Function1 {
    public static final TransitAspectFormatter INSTANCE = new TransitAspectFormatter();
    public TransitAspectFormatter() { super(1); }
    public final CharSequence format(TransitCalculator.TransitAspect it) {
        AstrologyTables ta = AstrologyTables.INSTANCE;
        // Parts are concatenated with no spaces: transiting planet, aspect type, 本命, natal planet,
        // a colon, then the theme.
        return ta.normalizePlanet(it.getTransitingPlanet()) + it.getType()
                + "本命" + ta.normalizePlanet(it.getNatalPlanet()) + ":" + it.getTheme();
    }

    @Override
    public Object invoke(Object o) {
        return format((TransitCalculator.TransitAspect) o);
    }
}
