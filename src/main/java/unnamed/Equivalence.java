/*
 * Declares an equivalence test between two objects and a hook that receives a ReadOnlySet to
 * register into. ReadOnlySet is a Collection view over a backing Set. Queries, add, remove,
 * removeAll, retainAll and clear pass straight to that set. addAll and removeIf throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.CollectionToArray;

public interface Equivalence {
    boolean areEquivalent(Object first, Object second);

    void register(ReadOnlySet set);

    public static final class ReadOnlySet implements Collection, KMappedMarker {
        /**
         * The backing set that every forwarded operation reads or changes; it is public, so
         * changes made directly to it show up through this view.
         */
        public final Set delegate;

        public ReadOnlySet(Set delegate) {
            this.delegate = delegate;
        }

        public final boolean addElement(Object element) {
            return this.delegate.add(element);
        }

        public int getSize() {
            return this.delegate.size();
        }

        /**
         * Final and routed through getSize, so a subclass that overrides getSize changes size as
         * well.
         */
        @Override
        public final int size() {
            return this.getSize();
        }

        @Override
        public boolean isEmpty() {
            return this.delegate.isEmpty();
        }

        @Override
        public boolean contains(Object element) {
            return this.delegate.contains(element);
        }

        @Override
        public Iterator iterator() {
            return this.delegate.iterator();
        }

        @Override
        public Object[] toArray() {
            // Array building goes to Kotlin's CollectionToArray helper, which is passed this
            // wrapper rather than the delegate.
            return CollectionToArray.toArray(this);
        }

        @Override
        public Object[] toArray(Object[] array) {
            return CollectionToArray.toArray(this, array);
        }

        @Override
        public boolean add(Object element) {
            return this.addElement(element);
        }

        @Override
        public final boolean remove(Object element) {
            return this.delegate.remove(element);
        }

        @Override
        public boolean containsAll(Collection elements) {
            return this.delegate.containsAll(elements);
        }

        @Override
        public boolean addAll(Collection elements) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        @Override
        public final boolean removeAll(Collection elements) {
            return this.delegate.removeAll(elements);
        }

        @Override
        public final boolean retainAll(Collection elements) {
            return this.delegate.retainAll(elements);
        }

        @Override
        public final void clear() {
            this.delegate.clear();
        }

        @Override
        public boolean removeIf(Predicate filter) {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

        /**
         * Constructor with a defaults bitmask. When bit 0 is set, the given set is ignored and a
         * new empty LinkedHashSet is used, so defaults 1 gives a fresh set and defaults 0 keeps
         * set.
         */
        public ReadOnlySet(Set set, int defaults, DefaultConstructorMarker marker) {
            this((defaults & 1) != 0 ? new LinkedHashSet() : set);
        }
    }
}
