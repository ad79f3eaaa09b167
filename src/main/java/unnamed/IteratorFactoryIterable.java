package unnamed;

import java.util.Iterator;

public final class IteratorFactoryIterable implements Iterable, f20 {
    public final dP iteratorFactory;

    public IteratorFactoryIterable(dP iteratorFactory) {
        xZ.h(iteratorFactory, "iteratorFactory");
        this.iteratorFactory = iteratorFactory;
    }

    /**
     * Every call invokes the factory again, so the iterable can be traversed more than once.
     */
    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new YW((Iterator) this.iteratorFactory.invoke());
    }
}
