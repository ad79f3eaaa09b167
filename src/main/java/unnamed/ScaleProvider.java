package unnamed;

/**
 * A BooleanState that also reports a float scale.
 */
public interface ScaleProvider extends BooleanState {
    float getScale();
}
