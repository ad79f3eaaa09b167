/*
 * Singleton DL0Provider that forwards provide to a replaceable static provider, initially a
 * DefaultStateProvider. Reassigning provider changes every later result.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class ShapeDefaults2 implements DL0Provider {
    public static final ShapeDefaults2 INSTANCE = new ShapeDefaults2();
    public static DL0Provider provider = new DefaultStateProvider();
    public static final int defaultSize = 8;

    @Override
    public State provide() {
        return provider.provide();
    }
}
