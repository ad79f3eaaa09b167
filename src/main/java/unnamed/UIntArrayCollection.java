/*
 * Presents an int array as a read-only Collection whose lookups accept WX0 objects. Static helpers
 * take the array directly, and the instance methods delegate to them with the stored array. That
 * array is kept by reference, so later writes through setElement or the caller's array show up in
 * contains, iteration, equals and hashCode. Every mutating Collection method throws
 * UnsupportedOperationException. Iteration walks the array by index, passing each int through
 * WX0.c and then WX0.b.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class UIntArrayCollection implements Collection, f20 {
    /**
     * Shared with whoever passed it in; the constructor does not copy it.
     */
    public final int[] storage;

    public Object[] toArray() {
        return Wr.a(this);
    }

    public Object[] toArray(Object[] objArr) {
        xZ.h(objArr, "array");
        return Wr.b(this, objArr);
    }

    public UIntArrayCollection(int[] iArr) {
        this.storage = iArr;
    }

    public static final UIntArrayCollection wrap(int[] iArr) {
        return new UIntArrayCollection(iArr);
    }

    public static int[] newStorage(int size) {
        // Elements start at 0. A negative size throws NegativeArraySizeException from the array
        // allocation.
        return checkStorage(new int[size]);
    }

    public static int[] checkStorage(int[] iArr) {
        xZ.h(iArr, "storage");
        return iArr;
    }

    public static boolean containsElement(int[] iArr, int i) {
        return ArrayUtil.I(iArr, i);
    }

    public static boolean containsAllElements(int[] iArr, Collection collection) {
        xZ.h(collection, "elements");
        Iterable iterable = (Iterable) collection;
        // An empty argument is contained trivially, so containsAll of an empty list is true even
        // for empty storage.
        if (!((Collection) iterable).isEmpty()) {
            for (Object obj : iterable) {
                // Any element that is not a WX0, including null, makes the whole check false.
                if (!(obj instanceof WX0) || !ArrayUtil.I(iArr, ((WX0) obj).g())) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static boolean equalsStorage(int[] iArr, Object obj) {
        // Equal only to another UIntArrayCollection, whatever the other object's contents.
        return (obj instanceof UIntArrayCollection) && xZ.c(iArr, ((UIntArrayCollection) obj).getStorage());
    }

    public static final int getElement(int[] iArr, int index) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return WX0.c(iArr[index]);
    }

    public static int sizeOf(int[] iArr) {
        return iArr.length;
    }

    public static int hashCodeOf(int[] iArr) {
        // Content-based, so equal arrays hash alike: {1, 2} gives 31 × (31 + 1) + 2 = 994, and an
        // empty array gives 1.
        return Arrays.hashCode(iArr);
    }

    public static boolean isEmptyStorage(int[] iArr) {
        return iArr.length == 0;
    }

    public static Iterator iteratorOf(int[] iArr) {
        return new UIntArrayIterator(iArr);
    }

    public static final void setElement(int[] iArr, int index, int value) {
        // Writes straight into the array, so any collection wrapping the same array sees the new
        // value.
        iArr[index] = value;
    }

    public static String toStringOf(int[] iArr) {
        // Prints the raw ints, so {1, -1} appears as "UIntArray(storage=[1, -1])".
        return "UIntArray(storage=" + Arrays.toString(iArr) + ')';
    }

    @Override // java.util.Collection
    public boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // An argument that is not a WX0, null included, is simply reported as not contained rather
        // than causing an error.
        if (!(obj instanceof WX0)) {
            return false;
        }
        return containsValue(((WX0) obj).g());
    }

    @Override // java.util.Collection
    public boolean containsAll(Collection collection) {
        xZ.h(collection, "elements");
        return containsAllElements(this.storage, collection);
    }

    @Override // java.util.Collection
    public boolean equals(Object obj) {
        return equalsStorage(this.storage, obj);
    }

    public boolean containsValue(int i) {
        return containsElement(this.storage, i);
    }

    @Override // java.util.Collection
    public int hashCode() {
        return hashCodeOf(this.storage);
    }

    @Override // java.util.Collection
    public boolean isEmpty() {
        return isEmptyStorage(this.storage);
    }

    @Override // java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        return iteratorOf(this.storage);
    }

    public int getSize() {
        return sizeOf(this.storage);
    }

    @Override // java.util.Collection
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public int size() {
        return getSize();
    }

    public String toString() {
        return toStringOf(this.storage);
    }

    public final int[] getStorage() {
        return this.storage;
    }

    public static final class UIntArrayIterator implements Iterator, f20 {
        /**
         * Next position to read. It starts at 0 and only increases, by one per successful nextRaw.
         */
        public int index;
        public final int[] array;

        public UIntArrayIterator(int[] iArr) {
            xZ.h(iArr, "array");
            this.array = iArr;
        }

        public int nextRaw() {
            int i = this.index;
            int[] iArr = this.array;
            if (i >= iArr.length) {
                // Past the end, the message carries the index reached, for example "3" for a
                // three-element array.
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            this.index = i + 1;
            return WX0.c(iArr[i]);
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        @Override // java.util.Iterator
        public Object next() {
            // Reads through nextRaw, so next() shares its end-of-array exception.
            return WX0.b(nextRaw());
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
