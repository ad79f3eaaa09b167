package unnamed;

/**
 * Source of BooleanState values, obtained through provide.
 */
public interface BooleanStateProvider {
    public BooleanState provide();
}
