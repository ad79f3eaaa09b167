/*
 * Adapts kotlinx.serialization's CollectionLikeSerializer to java.util.Collection values: the
 * iterator and size hooks i and j cast their argument to Collection and delegate to
 * collectionIterator and collectionSize, which subclasses may override.
 */
package unnamed;

import kotlinx.serialization.internal.CollectionLikeSerializer;

import java.util.Collection;
import java.util.Iterator;

public abstract class CollectionAdapter extends CollectionLikeSerializer {
    public CollectionAdapter(p20 element) {
        super(element, null);
    }

    @Override
    public Iterator i(Object obj) {
        // A value that is not a Collection fails here with ClassCastException.
        return collectionIterator((Collection) obj);
    }

    @Override
    public int j(Object obj) {
        return collectionSize((Collection) obj);
    }

    public Iterator<?> collectionIterator(Collection<?> collection) {
        return collection.iterator();
    }

    public int collectionSize(Collection<?> collection) {
        return collection.size();
    }
}
