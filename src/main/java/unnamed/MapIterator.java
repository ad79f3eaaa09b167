/*
 * Shared base for iterators over a MutableHashMap that keeps one entry of lookahead. The
 * constructor snapshots the map's modCount and prefetches the first entry. advance shifts
 * nextEntry into lastEntry and pulls the next one. hasNext checks the prefetched entry, and remove
 * deletes lastEntry through the map.
 */
package unnamed;

import kotlin.Unit;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public abstract class MapIterator {
    public final MutableHashMap map;
    public final Iterator iterator;
    public int modCount;
    public Map.Entry lastEntry;
    public Map.Entry nextEntry;

    public MapIterator(MutableHashMap map, Iterator iterator) {
        this.map = map;
        this.iterator = iterator;
        this.modCount = map.getModCount();
        this.advance();
    }

    public final void advance() {
        this.lastEntry = this.nextEntry;
        this.nextEntry = this.iterator.hasNext() ? (Map.Entry) this.iterator.next() : null;
    }

    public final Map.Entry getLastEntry() {
        return this.lastEntry;
    }

    public final MutableHashMap getMap() {
        return this.map;
    }

    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    public final Map.Entry getNextEntry() {
        return this.nextEntry;
    }

    public final void remove() {
        // Removal is refused with ConcurrentModificationException when the map's count no longer
        // matches the snapshot. It is refused with IllegalStateException when there is no current
        // entry, such as right after construction or on a second remove in a row.
        if (!(this.getMap().getModCount() == this.modCount)) {
            throw new ConcurrentModificationException();
        } else if (this.lastEntry == null) {
            throw new IllegalStateException();
        } else {
            this.map.remove(this.lastEntry.getKey());
            this.lastEntry = null;
            Unit unit = Unit.INSTANCE;
            // Takes the map's count after this iterator's own removal, so that change is not later
            // reported as concurrent.
            this.modCount = this.getMap().getModCount();
        }
    }

    public static final int getModCount(MapIterator iterator) {
        return iterator.modCount;
    }

    public static final void setModCount(MapIterator iterator, int modCount) {
        iterator.modCount = modCount;
    }
}
