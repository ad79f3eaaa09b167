package unnamed;

/**
 * Holds no state; subclasses define both the drawing step and the cleanup.
 */
public abstract class DrawHandler {
    public abstract void draw(LV exception);

    public abstract void dispose();
}
