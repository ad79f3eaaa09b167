package unnamed;

import androidx.compose.runtime.State;

/**
 * Read-write state: State's getValue plus a setter for the same value.
 */
public interface MutableValueState extends State {
    @Override
    Object getValue();

    void setValue(Object value);
}
