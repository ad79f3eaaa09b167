/*
 * Holds touch-target settings: a lazily computed enabled flag that is always true, a 48 by 48
 * minimum size, and a modifier extension that appends the material minimum-interactive modifier.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.ui.Modifier;

public abstract class MinimumTouchTarget {
    public static final Lazy enabledProvider = LazyKt.lazy(AlwaysTrueProvider.INSTANCE);
    /**
     * Aliases the same Lazy object, so both fields share one computed value.
     */
    public static final Lazy defaultEnabled = enabledProvider;
    public static final long minTouchSize;

    static {
        float size = 48;
        minTouchSize = DpKt.DpSize(size, size);
    }

    public static final class AlwaysTrueProvider extends Lambda implements Function0 {
        public static final AlwaysTrueProvider INSTANCE = new AlwaysTrueProvider();

        public AlwaysTrueProvider() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return Boolean.TRUE;
        }
    }

    public static final Lazy getEnabledProvider() {
        return enabledProvider;
    }

    public static final long getMinTouchSize() {
        return minTouchSize;
    }

    public static final Modifier minimumTouchTarget(Modifier modifier) {
        // then appends to the end of the existing chain, so modifiers already on it stay ahead of
        // this one.
        return modifier.then(MinimumInteractiveModifier.INSTANCE);
    }
}
