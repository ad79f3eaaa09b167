/*
 * Presents a mutable Set whose elements are stored as the keys of a BackingMap. Every query and
 * single-element change forwards straight to that map. Bulk add, remove and retain first ask the
 * map to confirm it is mutable, then let MutableSetBase do the per-element work through those
 * single-element methods. normalized calls build on the map and returns either this set or the
 * shared EMPTY instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PersistentSet extends MutableSetBase implements Set, Serializable, MutableSetMarker {
    public static final PersistentSet.Companion Companion = new PersistentSet.Companion((DefaultConstructorMarker) null);
    /**
     * EMPTY wraps the map from BackingMap.Companion.getEmpty(), and every set that normalizes to
     * empty returns this same instance.
     */
    public static final PersistentSet EMPTY = new PersistentSet(BackingMap.Companion.getEmpty());
    public final BackingMap backing;

    public PersistentSet() {
        this(new BackingMap());
    }

    public PersistentSet(BackingMap backing) {
        super();
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    public boolean add(Object element) {
        boolean added;
        // A non-negative result from addKey is reported as true, and a negative one as false.
        if (this.backing.addKey(element) >= 0) {
            added = true;
        } else {
            added = false;
        }

        return added;
    }

    public boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Intrinsics mutability before the base class starts iterating. A frozen set then fails before
        // any element is touched. removeAll and retainAll do the same.
        this.backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    /* Freezes the backing map; an empty result is replaced by the shared empty set. */
    public final Set normalized() {
        this.backing.build();
        Set result;
        // Size is checked after build. For example, a set whose elements were all removed
        // normalizes to EMPTY rather than to itself.
        if (this.size() > 0) {
            result = this;
        } else {
            result = EMPTY;
        }

        return result;
    }

    public void clear() {
        this.backing.clear();
    }

    public boolean contains(Object element) {
        return this.backing.containsKey(element);
    }

    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    public Iterator iterator() {
        return this.backing.keysIterator();
    }

    public boolean remove(Object element) {
        return this.backing.removeKey(element);
    }

    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.removeAll(elements);
    }

    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(elements);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
