package unnamed;

import androidx.compose.runtime.State;

/**
 * A State that also reports a float scale.
 */
public interface ScaleProvider extends State {
    float getScale();
}
