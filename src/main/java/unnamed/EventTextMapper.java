/*
 * A shared one-argument Kotlin function that maps an EventRecord to its text. The bridge invoke
 * casts its argument, so any other type throws ClassCastException; missedEventsNote passes it to
 * joinToString.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EventTextMapper extends Lambda implements Function1 {
    public static final EventTextMapper INSTANCE = new EventTextMapper();
    public EventTextMapper() {
        super(1);
    }
    public final CharSequence invoke(EventRecord it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getText();
    }
    @Override
    public Object invoke(Object o) {
        return invoke((EventRecord) o);
    }
}
