package unnamed;

import android.view.ViewConfiguration;

/**
 * Supplies gesture thresholds from ViewConfiguration. The timeouts come from static platform
 * values, while fling velocity and touch slop are scaled for the held instance's display.
 */
public final class ViewConfigAdapter implements GestureConfig {
    public final ViewConfiguration viewConfiguration;

    public ViewConfigAdapter(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    @Override // unnamed.GestureConfig
    public long getDoubleTapTimeout() {
        return ViewConfiguration.getDoubleTapTimeout();
    }

    @Override // unnamed.GestureConfig
    public long getTapTimeoutFallback() {
        // Fixed value, not read from ViewConfiguration.
        return 40L;
    }

    @Override // unnamed.GestureConfig
    public long getLongPressTimeout() {
        return ViewConfiguration.getLongPressTimeout();
    }

    @Override // unnamed.GestureConfig
    public float getMaximumFlingVelocity() {
        return this.viewConfiguration.getScaledMaximumFlingVelocity();
    }

    @Override // unnamed.GestureConfig
    public float getTouchSlop() {
        return this.viewConfiguration.getScaledTouchSlop();
    }
}
