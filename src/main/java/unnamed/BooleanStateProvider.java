package unnamed;

import androidx.compose.runtime.State;

/**
 * Source of State values, obtained through provide.
 */
public interface BooleanStateProvider {
    public State provide();
}
