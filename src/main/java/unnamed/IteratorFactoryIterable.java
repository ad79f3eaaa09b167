/*
 * Adapts a function that yields iterators into an Iterable: each iterator() call invokes the
 * function again and wraps the result in an IndexingIterator, which pairs every element with its
 * zero-based position.
 */
package unnamed;

import kotlin.collections.IndexingIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class IteratorFactoryIterable implements Iterable, KMappedMarker {
    public final Function0 iteratorFactory;

    public IteratorFactoryIterable(Function0 iteratorFactory) {
        Intrinsics.checkNotNullParameter(iteratorFactory, "iteratorFactory");
        this.iteratorFactory = iteratorFactory;
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new IndexingIterator((Iterator) this.iteratorFactory.invoke());
    }
}
