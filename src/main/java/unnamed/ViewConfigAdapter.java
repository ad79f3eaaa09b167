/*
 * Adapts an Android ViewConfiguration to the Compose ViewConfiguration interface. Timeouts come
 * from the static Android getters, fling velocity and touch slop come from the wrapped instance's
 * scaled values, and the minimum double-tap gap is fixed at 40 ms.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ViewConfigAdapter implements androidx.compose.ui.platform.ViewConfiguration {
    public final ViewConfiguration viewConfiguration;

    public ViewConfigAdapter(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public long getDoubleTapTimeoutMillis() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public long getDoubleTapMinTimeMillis() {
        // Fixed at 40 ms on every device rather than read from the wrapped configuration.
        return 40L;
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public long getLongPressTimeoutMillis() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public float getMaximumFlingVelocity() {
        // Scaled values are already in pixels for the wrapped configuration's display density.
        return this.viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override // androidx.compose.ui.platform.ViewConfiguration
    public float getTouchSlop() {
        return this.viewConfiguration.getScaledTouchSlop();
    }
}
