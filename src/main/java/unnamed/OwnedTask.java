/*
 * Base for a pointer-input task bound to a layout owner: subclasses report whether they are
 * active, handle each pointer event for a given pass and bounds, and stop. owner is a plain
 * mutable field that callers set and read, and tasks are not pausable unless a subclass overrides
 * isPausable.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.layout.LayoutCoordinates;

public abstract class OwnedTask {
    public LayoutCoordinates owner;

    public abstract boolean isActive();

    public boolean isPausable() {
        return false;
    }

    public abstract void onEvent(PointerEvent input, PointerEventPass stage, long bounds);

    public abstract void stop();

    public final LayoutCoordinates getOwner() {
        return this.owner;
    }

    public final void setOwner(LayoutCoordinates owner) {
        this.owner = owner;
    }
}
