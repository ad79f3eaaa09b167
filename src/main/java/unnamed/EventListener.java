/*
 * Base listener whose onEvent only rejects a null event; Empty is its shared instance that adds
 * nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class EventListener {
    public void onEvent(Object event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public static final class Empty extends EventListener {
        public static final Empty INSTANCE = new Empty();
    }
}
