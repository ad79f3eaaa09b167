/*
 * Finds the first TargetNode of one node kind in a TreeNode's chain, searching depth-first through
 * delegating nodes. It wraps that target's inner node in a FoundNode with a fresh
 * NodeConfiguration. A match is required: if the search ends empty, the null check throws.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Intrinsics;

public final class NodeLookup {
    public final TreeNode node;

    public NodeLookup(TreeNode node) {
        this.node = node;
    }

    public final FoundNode findModifierNode() {
        androidx.compose.ui.node.a nodes = this.node.getNodes();
        // Every test below ANDs a value read from a node with this mask. The first test, on the
        // whole chain, skips the walk when no node has the kind.
        int mask = NodeKinds.mask(8);
        Modifier.c found = null;
        // Walk the chain for the first node of the requested kind, descending into delegates
        if ((androidx.compose.ui.node.a.c(nodes) & mask) != 0) {
            outer:
            for (Modifier.c current = nodes.k(); current != null; current = current.y1()) {
                if ((current.C1() & mask) != 0) {
                    Modifier.c candidate = current;
                    ItemVector stack = null;
                    while (candidate != null) {
                        if (candidate instanceof TargetNode) {
                            found = candidate;
                            break outer;
                        }
                        // A single matching delegate simply replaces the candidate. From the
                        // second match on, the current candidate and each further match go onto an
                        // ItemVector stack, which is created only at that point.
                        if ((candidate.C1() & mask) != 0 && candidate instanceof NodeDelegator) {
                            Modifier.c delegate = ((NodeDelegator) candidate).getDelegate();
                            int count = 0;
                            for (; delegate != null; delegate = delegate.y1()) {
                                if ((delegate.C1() & mask) != 0) {
                                    if (++count == 1) {
                                        candidate = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new ItemVector(new Modifier.c[16], 0);
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate);
                                            candidate = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            // With exactly one match the search goes straight into that delegate;
                            // otherwise the next candidate is popped from the stack.
                            if (count == 1) {
                                continue;
                            }
                        }
                        candidate = NodeVectors.pop(stack);
                    }
                }
                // The walk ends early once x1() of the current node shares no bit with the mask.
                if ((current.x1() & mask) == 0) {
                    break;
                }
            }
        }
        Intrinsics.checkNotNull(found);
        Modifier.c target = ((TargetNode) found).getNode();
        TreeNode node = this.node;
        NodeConfiguration configuration = new NodeConfiguration();
        return new FoundNode(target, false, node, configuration);
    }
}
