/*
 * Mutable view of the range [offset, offset+size) of a RootList. Reads and writes turn view
 * indices into root indices by adding offset. Each structural change updates size and re-reads
 * root's modCount into expectedModCount. Most calls check that snapshot first and throw
 * ConcurrentModificationException if the root was changed elsewhere. Iteration goes through
 * ListItr, and subList makes a further view over the same root.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.markers.KMutableList;

public final class WrappedList implements List<Object>, KMutableList {

    public final RootList root;

    public final int offset;
    public int expectedModCount;
    public int size;

    /**
     * Size is toIndex - fromIndex, so new WrappedList(root, 2, 5) covers root indices 2, 3 and 4;
     * subList validates bounds before calling this.
     */
    public WrappedList(RootList root, int fromIndex, int toIndex) {
        this.root = root;
        this.offset = fromIndex;
        this.expectedModCount = root.getModCount();
        this.size = toIndex - fromIndex;
    }

    /**
     * 检查结构性修改
     */
    private void checkForComodification() {
        // A structural change made to root outside this view changes its modCount and fails later
        // checked calls.
        if (root.getModCount() != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public int getSize() {
        return size;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    @Override
    public Iterator<Object> iterator() {
        return listIterator();
    }

    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public boolean add(Object element) {
        checkForComodification();
        // Inserts at the view's end, which sits inside root when the view stops short of it;
        // offset 2 and size 3 insert at root index 5.
        root.add(offset + size(), element);
        this.size = size() + 1;
        this.expectedModCount = root.getModCount();
        return true;
    }

    @Override
    public boolean remove(Object element) {
        // Removes only the first match inside the view.
        int index = indexOf(element);
        if (index >= 0) {
            remove(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends Object> elements) {
        return addAll(size(), elements);
    }

    @Override
    public boolean addAll(int index, Collection<? extends Object> elements) {
        checkForComodification();
        // The index is relative to the view; size and the modCount snapshot change only when root
        // reports a change.
        boolean changed = root.addAll(index + offset, elements);
        if (changed) {
            this.size = size() + elements.size();
            this.expectedModCount = root.getModCount();
        }
        return changed;
    }

    @Override
    public boolean removeAll(Collection<?> elements) {
        boolean modified = false;
        for (Object elem : elements) {
            // Keeps removing each element until no copy remains in the view.
            while (remove(elem)) {
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public boolean retainAll(Collection<?> elements) {
        checkForComodification();
        // Root drops non-retained elements only within this view's range and returns how many,
        // which shrinks size by that count.
        int removedCount = root.retainAllInRange(elements, offset, offset + size());
        if (removedCount > 0) {
            this.expectedModCount = root.getModCount();
            this.size = size() - removedCount;
        }
        return removedCount > 0;
    }

    @Override
    public void clear() {
        // 如果当前子列表为空，无需操作
        if (size() == 0) {
            return;
        }
        // Range removal drops exactly the view's elements; the view stays usable with size 0.
        checkForComodification();
        root.removeRange(offset, offset + size());
        this.size = 0;
        this.expectedModCount = root.getModCount();
    }

    @Override
    public Object get(int index) {
        checkForComodification();
        ListChecks.validateIndex(index, size());
        return root.get(offset + index);
    }

    @Override
    public Object set(int index, Object element) {
        // Unlike get, the index is validated before the modification check; both must pass before
        // root changes.
        ListChecks.validateIndex(index, size());
        checkForComodification();
        Object result = root.set(offset + index, element);
        this.expectedModCount = root.getModCount();
        return result;
    }

    @Override
    public void add(int index, Object element) {
        checkForComodification();
        root.add(offset + index, element);
        this.size = size() + 1;
        this.expectedModCount = root.getModCount();
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    public Object removeAt(int index) {
        checkForComodification();
        // Root shifts later elements left; the view shrinks by one and its range end moves with
        // it.
        Object result = root.remove(offset + index);
        this.size = size() - 1;
        this.expectedModCount = root.getModCount();
        return result;
    }

    @Override
    public int indexOf(Object element) {
        checkForComodification();
        // Scans root indices offset to offset+size-1 and converts a hit back to a view index; with
        // offset 3 and size 4, a match at root index 5 returns 2.
        for (Iterator<?> it = RangesKt.until(offset, offset + size()).iterator(); it.hasNext(); ) {
            int i = ((IntIterator) it).nextInt();
            if (Intrinsics.areEqual(element, root.get(i))) {
                return i - offset;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object element) {
        checkForComodification();
        // Same range scanned from the end, so the last match wins.
        for (int i = offset + size() - 1; i >= offset; --i) {
            if (Intrinsics.areEqual(element, root.get(i))) {
                return i - offset;
            }
        }
        return -1;
    }

    @Override
    public ListIterator<Object> listIterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        checkForComodification();
        // 游标保存上一个返回元素的下标
        IntRef counter = new IntRef();
        // The IntRef belongs to this one iterator, so two iterators on the same view move
        // independently.
        counter.element = index - 1;
        return new ListItr(counter, this);
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's size and the new view adds this offset; offset 2
        // with subList(1, 3) gives a view over root indices 3 and 4.
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > size()) {
            throw new IllegalArgumentException("fromIndex or toIndex are out of bounds");
        }
        checkForComodification();
        return new WrappedList(root, offset + fromIndex, offset + toIndex);
    }
}
