package unnamed;

import androidx.compose.ui.layout.MultiContentMeasurePolicy;
import androidx.compose.ui.node.MeasureScopeWithLayoutNodeKt;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

public abstract class MeasurePolicyWrappers {

    /**
     * Adapts an MultiContentMeasurePolicy to MeasurePolicy. Every method ignores the measurables list it is handed and forwards
     * MeasureScopeWithLayoutNodeKt.a of its scope instead, so the scope alone decides what the wrapped policy sees.
     */
    public static final MeasurePolicy wrapMeasurePolicy(final MultiContentMeasurePolicy measurePolicy) {
        return new MeasurePolicy() {

            @Override
            public int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int width) {
                return measurePolicy.minIntrinsicWidth(scope, MeasureScopeWithLayoutNodeKt.a(scope), width);
            }

            @Override
            public int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int height) {
                return measurePolicy.minIntrinsicHeight(scope, MeasureScopeWithLayoutNodeKt.a(scope), height);
            }

            @Override
            public MeasureResult measure_3p2s80s(MeasureScope measureScope, List measurables, long constraints) {
                return measurePolicy.measure_3p2s80s(measureScope, MeasureScopeWithLayoutNodeKt.a(measureScope), constraints);
            }

            @Override
            public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int width) {
                return measurePolicy.maxIntrinsicWidth(scope, MeasureScopeWithLayoutNodeKt.a(scope), width);
            }

            @Override
            public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int height) {
                return measurePolicy.maxIntrinsicHeight(scope, MeasureScopeWithLayoutNodeKt.a(scope), height);
            }
        };
    }
}
