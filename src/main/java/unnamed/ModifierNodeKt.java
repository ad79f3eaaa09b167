/*
 * Static helpers for Compose modifier nodes. One group pushes child nodes onto a MutableVector and
 * pops them off its end, acting as a stack for traversal. Another group finds a node's LayoutNode
 * through its coordinator and then its density, layout direction or owner, throwing when the node
 * is not attached. asLayoutModifierNode searches a node and its delegates for a
 * LayoutModifierNode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.Modifier;

public abstract class ModifierNodeKt {
    public static final void accessAddLayoutNodeChildren(MutableVector vector, Modifier.Node node) {
        addLayoutNodeChildren(vector, node);
    }

    public static final Modifier.Node accessPop(MutableVector vector) {
        return pop(vector);
    }

    public static final void addLayoutNodeChildren(MutableVector vector, Modifier.Node node) {
        MutableVector children = requireLayoutNode(node).getChildren();
        int index = children.getSize();
        // Children are pushed from last to first so that pop, which takes from the end, hands them
        // back in order. For children [A, B, C] the vector gets C, B, A, and the first pop returns
        // A's head.
        if (index > 0) {
            index--;
            Object[] content = children.getContent();
            // Adds the head node of each child layout node, last child first
            do {
                vector.add(((LayoutNode) content[index]).getNodes().getHead());
            } while (--index >= 0);
        }
    }

    public static final LayoutModifierNode asLayoutModifierNode(Modifier.Node node) {
        // Kind mask 2 marks layout modifier nodes
        if ((NodeKind.of(2) & node.C1()) != 0) {
            if (node instanceof LayoutModifierNode) {
                return (LayoutModifierNode) node;
            }
            // A delegating node that is not itself a LayoutModifierNode is searched through its
            // delegates. The method returns null if none matches.
            if (node instanceof DelegatingNode) {
                Modifier.Node delegate = ((DelegatingNode) node).getDelegate();
                while (delegate != null) {
                    if (delegate instanceof LayoutModifierNode) {
                        return (LayoutModifierNode) delegate;
                    }
                    // A nested delegating node that carries the layout bit is searched in depth.
                    // Any other delegate moves on to the node given by its y1().
                    if (delegate instanceof DelegatingNode && (NodeKind.of(2) & delegate.C1()) != 0) {
                        delegate = ((DelegatingNode) delegate).getDelegate();
                        continue;
                    }
                    delegate = delegate.y1();
                }
            }
        }
        return null;
    }

    public static final boolean hasNodeKind(DelegatableNode node, int kind) {
        // kind is treated as a bit mask: overlap in any bit gives true.
        return (node.getNode().x1() & kind) != 0;
    }

    public static final boolean isDelegationRoot(DelegatableNode node) {
        return node.getNode() == node;
    }

    public static final Modifier.Node pop(MutableVector vector) {
        // A null or empty vector yields null instead of throwing.
        return vector != null && !vector.isEmpty() ? (Modifier.Node) vector.removeAt(vector.getSize() - 1) : null;
    }

    public static final NodeCoordinator requireCoordinator(DelegatableNode node, int kind) {
        NodeCoordinator coordinator = node.getNode().z1();
        Intrinsics.checkNotNull(coordinator);
        // When the node is the coordinator's tail and the kind includes self in traversal, the
        // result is the wrapped coordinator. A null at either step throws from checkNotNull.
        if (coordinator.getTail() == node && NodeKindKt.includeSelfInTraversal(kind)) {
            coordinator = coordinator.getWrapped();
            Intrinsics.checkNotNull(coordinator);
        }
        return coordinator;
    }

    public static final Density requireDensity(DelegatableNode node) {
        return requireLayoutNode(node).getDensity();
    }

    public static final LayoutDirection requireLayoutDirection(DelegatableNode node) {
        return requireLayoutNode(node).getLayoutDirection();
    }

    public static final LayoutNode requireLayoutNode(DelegatableNode node) {
        NodeCoordinator coordinator = node.getNode().z1();
        // An unattached node has no coordinator. requireDensity, requireLayoutDirection and
        // requireOwner all pass through here, so they fail the same way.
        if (coordinator == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return coordinator.getLayoutNode();
    }

    public static final Owner requireOwner(DelegatableNode node) {
        Owner owner = requireLayoutNode(node).getOwner();
        if (owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return owner;
    }
}
