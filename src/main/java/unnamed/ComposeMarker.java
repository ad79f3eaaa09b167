package unnamed;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Declares no members of its own; implementers take on only what DelegatableNode declares.
 */
public interface ComposeMarker extends DelegatableNode {
}
