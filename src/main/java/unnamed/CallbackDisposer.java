/*
 * Marks the object disposed on the main thread, then iterates the registered callbacks, handing
 * each entry to CallbackTypes.requireCallback.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CallbackDisposer implements ClearableLifecycle, CallbackOwner {
    public final Set callbacks = new HashSet();
    public boolean disposed = false;

    public void dispose() {
        ThreadChecks.ensureMainThread();
        // Set before iterating, so the flag stays true even when the loop ends by throwing.
        this.disposed = true;
        Iterator it = this.callbacks.iterator();
        while (it.hasNext()) {
            // No registered callback can be notified; any entry fails here.
            CallbackTypes.requireCallback(it.next());
            throw null;
        }
    }
}
