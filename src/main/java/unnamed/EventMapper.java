/*
 * Function that turns a CityEvent into an EventRecord carrying its time, the text from
 * EventTextFormatter and the scale from SnapshotBuilder.classifyEvent.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventMapper extends Lambda implements Function1 {
    public static final EventMapper INSTANCE = new EventMapper();

    public EventMapper() {
        super(1);
    }

    public final EventRecord map(CityEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        String describe = EventTextFormatter.INSTANCE.describe(ev);
        // With no description the event yields null, which SnapshotBuilder's mapNotNull then
        // drops.
        if (describe != null) {
            return new EventRecord(ev.getAt(), describe, SnapshotBuilder.INSTANCE.classifyEvent(ev));
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return map((CityEvent) obj);
    }
}
