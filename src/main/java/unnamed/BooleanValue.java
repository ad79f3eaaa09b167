/*
 * Wraps a fixed boolean as a Compose State whose value is boxed on each read and never changes.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class BooleanValue implements State {
    public final boolean value;

    public BooleanValue(boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return Boolean.valueOf(this.value);
    }
}
