/*
 * Adapts a collection into a one-argument predicate that answers whether the collection contains
 * its argument. AbstractPersistentList.removeAll_2 uses it as a removal filter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

public final class CollectionContainsPredicate extends Lambda implements Function1 {
    public final Collection collection;

    public CollectionContainsPredicate(Collection collection) {
        super(1);
        this.collection = collection;
    }

    @Override
    public final Boolean invoke(Object obj) {
        return Boolean.valueOf(this.collection.contains(obj));
    }
}
