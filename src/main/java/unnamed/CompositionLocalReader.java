/*
 * Reads a CompositionLocal value for a modifier node. It refuses with an exception when
 * marker.D0().H1() is false, and otherwise asks the object from coordinatorOf for the value.
 */
package unnamed;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Modifier;

public abstract class CompositionLocalReader {
    public static final Object readCompositionLocal(CompositionLocalConsumerModifierNode marker, CompositionLocal local) {
        // Throws IllegalStateException instead of returning a fallback, so callers may read only
        // while the node is attached.
        if (!marker.D0().H1()) {
            throw new IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        return ModifierNodeKt.coordinatorOf(marker).I().b(local);
    }
}
