/*
 * Keeps a map in a volatile field, starting empty, and looks keys up in whichever map the field
 * holds at the time. The static updater allows that field to be replaced atomically.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class ThreadSafeMapHolder {

    public static final AtomicReferenceFieldUpdater currentUpdater = AtomicReferenceFieldUpdater.newUpdater(ThreadSafeMapHolder.class, Object.class, "current");

    private volatile Object current = MapsKt.emptyMap();

    public final Object get(Object key) {
        // A null key throws before the lookup; a key that is absent yields null.
        Intrinsics.checkNotNullParameter(key, "key");
        return ((Map) this.current).get(key);
    }
}
