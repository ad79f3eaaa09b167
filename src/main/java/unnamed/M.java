/*
 * An abstract Map base whose final entrySet, keySet, size and values return b(), c(), f() and g().
 * A subclass supplies only those abstract methods and cannot override the four Map methods.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class M extends AbstractMap implements Map, KMappedMarker {
    public abstract Set b();

    @Override // java.util.AbstractMap
    public final Set entrySet() {
        return b();
    }

    public abstract int f();

    public abstract Collection g();

    public abstract Set c();

    @Override // java.util.AbstractMap
    public final Set keySet() {
        return c();
    }

    @Override // java.util.AbstractMap
    public final int size() {
        return f();
    }

    @Override // java.util.AbstractMap
    public final Collection values() {
        return g();
    }
}
