/*
 * Read-only list iterator over a WrappedList. The counter holds the index of the last element
 * returned, starting one below the requested start, so nextIndex is counter+1 and previousIndex is
 * counter. Each mutating method throws through ListChecks.unsupportedModification.
 */
package unnamed;

import kotlin.jvm.internal.Ref.IntRef;
import java.util.ListIterator;

public final class ListItr implements ListIterator<Object>, KMutableListIterator {

    public final IntRef counter;

    public final WrappedList list;

    public ListItr(IntRef counter, WrappedList list) {
        this.counter = counter;
        this.list = list;
    }

    @Override
    public boolean hasPrevious() {
        return counter.element >= 0;
    }

    @Override
    public int previousIndex() {
        return counter.element;
    }

    @Override
    public Object previous() {
        int index = counter.element;
        // After listIterator(0) and one next, the counter is 0; previous returns element 0 and
        // sets the counter to -1, making hasPrevious false.
        ListChecks.validateIndex(index, list.size());
        counter.element = index - 1;
        return list.get(index);
    }

    @Override
    public boolean hasNext() {
        return counter.element < list.size() - 1;
    }

    @Override
    public int nextIndex() {
        return counter.element + 1;
    }

    @Override
    public Object next() {
        // The index is checked against the view's current size before the counter moves, so a
        // failed call leaves the position unchanged.
        int index = counter.element + 1;
        ListChecks.validateIndex(index, list.size());
        counter.element = index;
        return list.get(index);
    }

    @Override
    public void remove() {
        // 不支持 remove，直接抛出异常
        unsupportedRemove();
    }

    @Override
    public void set(Object element) {
        // 不支持 set
        unsupportedSet(element);
    }

    @Override
    public void add(Object element) {
        // 不支持 add
        unsupportedAdd(element);
    }

    public Void unsupportedRemove() {
        ListChecks.unsupportedModification();
        // Reached only if unsupportedModification returns normally.
        throw new KotlinNothingValueException();
    }

    public Void unsupportedSet(Object element) {
        ListChecks.unsupportedModification();
        throw new KotlinNothingValueException();
    }

    public Void unsupportedAdd(Object element) {
        ListChecks.unsupportedModification();
        throw new KotlinNothingValueException();
    }
}
