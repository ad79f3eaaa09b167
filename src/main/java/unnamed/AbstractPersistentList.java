/*
 * Supplies the shared behaviour of a persistent list on top of a few core operations that
 * subclasses provide. indexOf drives contains, containsAll and remove_2, listIterator(int) drives
 * both iterators, and builder() drives addAll_2. Every method that changes contents hands back a
 * PersistentList result instead of altering this instance in place.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class AbstractPersistentList extends AbstractList implements PersistentList {
    @Override
    public List subList(int i, int i2) {
        // Routes the java.util.List view to subList_2, so both sublist entry points share the
        // single default from PersistentList.
        return subList_2(i, i2);
    }

    @Override
    public ImmutableList subList_2(int i, int i2) {
        return PersistentList.super.subList_2(i, i2);
    }

    @Override
    public PersistentList addAll_2(Collection collection) {
        PersistentList.Builder builder = builder();
        builder.addAll(collection);
        return builder.build();
    }

    @Override
    public boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection is contained trivially and returns true without iterating. Otherwise
        // the check stops at the first element that indexOf cannot find.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Iterator iterator() {
        return (Iterator) listIterator();
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public PersistentList remove_2(Object obj) {
        // Only the first match reported by indexOf is removed. When nothing matches, the same
        // instance comes back unchanged.
        int iIndexOf = indexOf(obj);
        if (iIndexOf != -1) {
            return removeAt(iIndexOf);
        }
        return this;
    }

    @Override
    public PersistentList removeAll_2(Collection collection) {
        // Removes every element that the given collection reports as contained, by passing its
        // contains test in as a predicate.
        return removeAll(new CollectionContainsPredicate(collection));
    }
}
