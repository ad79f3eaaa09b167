/*
 * Holds a MotionEvent, a list of history entries and a timestamp in final fields, with the
 * constructor taking them in timestamp, history, event order. Only event and history have getters;
 * timestamp is read through its public field.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class TouchEventBatch {

	public final MotionEvent event;

	public final List history;

	public final long timestamp;

	public TouchEventBatch(long timestamp, List history, MotionEvent event) {
		this.timestamp = timestamp;
		this.history = history;
		this.event = event;
	}

	public final MotionEvent getEvent() {
		return event;
	}

	public final List getHistory() {
		return history;
	}
}
