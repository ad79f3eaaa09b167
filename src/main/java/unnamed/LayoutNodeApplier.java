/*
 * Applies composition changes to a tree of LayoutNodes. Removals, moves and insertions go to
 * whichever node is current, and clearing empties the root.
 */
package unnamed;

public final class LayoutNodeApplier extends AbstractApplier {
    public LayoutNodeApplier(LayoutNode root) {
        super(root);
    }

    @Override
    public void remove(int index, int count) {
        ((LayoutNode) getCurrent()).removeAt(index, count);
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        // Bottom-up insertion places the node among the current node's children at index.
        insertAt(index, (LayoutNode) instance);
    }

    @Override
    public void move(int from, int to, int count) {
        ((LayoutNode) getCurrent()).move(from, to, count);
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        removeAt(index, (LayoutNode) instance);
    }

    @Override
    public void onEndChanges() {
        // After the base end-of-changes step, the root's owner, when it is attached, is told that
        // the batch of changes is finished.
        super.onEndChanges();
        Owner owner = ((LayoutNode) getRoot()).getOwner();
        if (owner != null) {
            owner.onEndApplyChanges();
        }
    }

    @Override
    public void onClear() {
        ((LayoutNode) getRoot()).removeAll();
    }

    public void insertAt(int i, LayoutNode node) {
        ((LayoutNode) getCurrent()).insertAt(i, node);
    }

    public void removeAt(int i, LayoutNode node) {
    }
}
