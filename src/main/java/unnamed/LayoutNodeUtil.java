/*
 * Static helpers for layout nodes: a shared density converter created once at class load, and
 * requireOwner, which returns a node's owner or throws IllegalStateException when the node has
 * none.
 */
package unnamed;

public abstract class LayoutNodeUtil {
    public static final DensityConverter defaultScale = DensityConverters.create(1.0f, 0.0f, 2, null);

    public static final DensityConverter getDefaultScale() {
        return defaultScale;
    }

    public static final Owner requireOwner(LayoutNode node) {
        Owner owner = node.getOwner$ui_release();
        if (owner != null) {
            return owner;
        }
        throw new IllegalStateException("LayoutNode should be attached to an owner".toString());
    }
}
