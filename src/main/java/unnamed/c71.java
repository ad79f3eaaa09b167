/*
 * Appends a ZIndexElement carrying the given z-index to the end of a Compose Modifier chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexElement;

public abstract class c71 {
    public static final Modifier a(Modifier modifier, float zIndex) {
        return modifier.then(new ZIndexElement(zIndex));
    }
}
