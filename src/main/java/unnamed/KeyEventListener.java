package unnamed;

import android.view.KeyEvent;

/** Callback method for key events. */
public interface KeyEventListener extends Listener {

    /**
     * Handle a key down event.
     * @param event The key event.
     * @return Whether the event was handled.
     */
    boolean handleKeyDown(final KeyEvent event);

    /**
     * Handle a key up event.
     * @param event The key event.
     * @return Whether the event was handled.
     */
    boolean handleKeyUp(final KeyEvent event);

}
