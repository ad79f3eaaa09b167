/*
 * Abstract contract for a bounded collection. Subclasses report size against capacity through
 * isFull, support iteration in both directions, and can be cleared or extended from another
 * instance.
 */
package unnamed;

import java.util.Iterator;

public abstract class ChunkedList {

    public abstract void appendAll(ChunkedList other);

    public abstract void clear();

    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();

    public abstract boolean isEmpty();

    public abstract boolean isFull();

    public abstract Iterator iterator();

    public abstract Iterator reverseIterator();

    public abstract int capacity();

    public abstract int size();

}
