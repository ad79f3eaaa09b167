/*
 * Tracks a focus state value per FocusTargetNode, a queue of no-argument callbacks, and a pending
 * flag that setPending raises. flush runs the queued callbacks in insertion order, then clears the
 * callbacks, the states and the flag. detachAll calls e2() on every tracked node, then clears the
 * states and the flag but leaves the callback queue as it is. The static helpers only forward to
 * the instance members.
 */
package unnamed;

import androidx.compose.ui.focus.FocusTargetNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.runtime.collection.MutableVector;
import kotlin.jvm.functions.Function0;

public final class FocusStateTracker {
    public final Map focusStates = new LinkedHashMap();
    public final MutableVector callbacks = new MutableVector(new Function0[16], 0);
    public boolean pending;

    public static final void markPending(FocusStateTracker tracker) {
        tracker.setPending();
    }

    public static final void runFlush(FocusStateTracker tracker) {
        tracker.flush();
    }

    public static final void runDetachAll(FocusStateTracker tracker) {
        tracker.detachAll();
    }

    public static final MutableVector getCallbacks(FocusStateTracker tracker) {
        return tracker.callbacks;
    }

    public static final boolean isPending(FocusStateTracker tracker) {
        return tracker.pending;
    }

    public final void detachAll() {
        Iterator iterator = this.focusStates.keySet().iterator();

        while (iterator.hasNext()) {
            ((FocusTargetNode) iterator.next()).e2();
        }

        // Clearing happens after the loop, because removing entries while the key iterator is live
        // would invalidate it.
        this.focusStates.clear();
        this.pending = false;
    }

    /* Runs every queued callback, then resets the tracked state. */
    public final void flush() {
        MutableVector vector = this.callbacks;
        // The size is read once. Callbacks queued while the loop is running sit past that size, so
        // they are not run, and the clear below drops them.
        int size = vector.getSize();
        if (size > 0) {
            Object[] content = vector.getContent();
            int index = 0;

            do {
                ((Function0) content[index]).invoke();
                ++index;
            } while (index < size);
        }

        this.callbacks.clear();
        this.focusStates.clear();
        this.pending = false;
    }

    public final FocusStateValue getFocusState(FocusTargetNode focusTargetNode) {
        return (FocusStateValue) this.focusStates.get(focusTargetNode);
    }

    public final void putFocusState(FocusTargetNode focusTargetNode, FocusStateValue focusState) {
        Map states = this.focusStates;
        // A null state throws before the map is touched. A second put for the same node replaces
        // the earlier value.
        if (focusState == null) {
            throw new IllegalStateException("requires a non-null focus state");
        }
        states.put(focusTargetNode, focusState);
    }

    public final void setPending() {
        this.pending = true;
    }
}
