/*
 * Pairs a pointer-change node with the touch batch it came from, exposing that batch's MotionEvent
 * and a consumed flag that callers set.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class PointerEventState {
    public boolean consumed;
    public final PointerChanges node;
    public final TouchEventBatch eventSource;

    public PointerEventState(PointerChanges node, TouchEventBatch eventSource) {
        this.node = node;
        this.eventSource = eventSource;
    }

    public final PointerChanges getNode() {
        return this.node;
    }

    public final MotionEvent getMotionEvent() {
        return this.eventSource.getEvent();
    }

    public final boolean isConsumed() {
        return this.consumed;
    }

    /**
     * Scans the batch history linearly for the first event with this pointer id and returns that
     * event's getIssuesEnterExit flag. Returns false when no event matches or the history is
     * empty; later events with the same id are ignored.
     */
    public final boolean isPointerDown(long pointerId) {
        List<PointerInputEvent> history = this.eventSource.getHistory();
        int index = 0;
        int size = history.size();
        Object obj;
        while (true) {
            if (index >= size) {
                obj = null;
                break;
            }
            obj = history.get(index);
            if (PointerId.equalsImpl(((PointerInputEvent) obj).getPointerId(), pointerId)) {
                break;
            }
            index++;
        }
        PointerInputEvent pointerInput = (PointerInputEvent) obj;
        return pointerInput != null ? pointerInput.getIssuesEnterExit() : false;
    }

    public final void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
