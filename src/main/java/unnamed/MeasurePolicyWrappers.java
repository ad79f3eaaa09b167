/*
 * Adapts an Ug0 into a Kd0: each of the five overrides forwards to the same-named method of
 * measurePolicy with the same scope and size or constraints argument, but replaces the incoming
 * measurables list with Od0.a(scope), so the list passed in is never read. The wrapper holds no
 * state beyond the captured measurePolicy.
 */
package unnamed;

import java.util.List;

public abstract class MeasurePolicyWrappers {

    public static final Kd0 wrapMeasurePolicy(final Ug0 measurePolicy) {
        return new Kd0() {

            @Override
            public int minIntrinsicWidth(rZ scope, List measurables, int width) {
                return measurePolicy.minIntrinsicWidth(scope, Od0.a(scope), width);
            }

            @Override
            public int minIntrinsicHeight(rZ scope, List measurables, int height) {
                return measurePolicy.minIntrinsicHeight(scope, Od0.a(scope), height);
            }

            @Override
            public Ld0 measure_3p2s80s(Md0 measureScope, List measurables, long constraints) {
                return measurePolicy.measure_3p2s80s(measureScope, Od0.a(measureScope), constraints);
            }

            @Override
            public int maxIntrinsicWidth(rZ scope, List measurables, int width) {
                return measurePolicy.maxIntrinsicWidth(scope, Od0.a(scope), width);
            }

            @Override
            public int maxIntrinsicHeight(rZ scope, List measurables, int height) {
                return measurePolicy.maxIntrinsicHeight(scope, Od0.a(scope), height);
            }
        };
    }
}
