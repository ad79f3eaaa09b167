/*
 * Mutable key view over a PersistentMapBuilder: size, contains, iteration, clear and remove all go
 * straight to the builder, so a change made through either one shows in the other. add is
 * unsupported, because a bare key carries no value to store.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMutableSet;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet<K> extends N<K> implements Set<K>, KMutableSet {
    public final PersistentMapBuilder<K, ?> map;

    public MapKeySet(PersistentMapBuilder<K, ?> persistentMapBuilder) {
        this.map = persistentMapBuilder;
    }

    @Override
    public boolean add(K element) {
        // Throws on every call; keys enter only through the builder.
        throw new UnsupportedOperationException();
    }

    @Override
    public int b() {
        return this.map.size();
    }

    @Override // java.util.Collection, java.util.Set
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public Iterator<K> iterator() {
        return new MapKeyIterator(this.map);
    }

    @Override
    public boolean remove(Object obj) {
        // The check lets the result report whether a key was actually present, so a key mapped to
        // null still returns true once removed.
        if (!this.map.containsKey(obj)) {
            return false;
        }
        this.map.remove(obj);
        return true;
    }
}
