/*
 * Implements a last-in-first-out stack on an ArrayList whose end is the top. push appends, while
 * peek and pop use the last index. get and toArray see elements from the bottom, at index 0, up to
 * the top.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectStack {
    public final ArrayList items = new ArrayList();

    public final void clear() {
        this.items.clear();
    }

    public final Object get(int index) {
        return this.items.get(index);
    }

    public final boolean isEmpty() {
        boolean empty;
        if (this.items.isEmpty()) {
            empty = true;
        } else {
            empty = false;
        }

        return empty;
    }

    public final boolean isNotEmpty() {
        return this.isEmpty() ^ true;
    }

    public final Object peek() {
        // On an empty stack, size() - 1 is -1 and ArrayList throws IndexOutOfBoundsException.
        // Callers must check isNotEmpty first, and pop has the same precondition.
        return this.items.get(this.size() - 1);
    }

    public final Object pop() {
        return this.items.remove(this.size() - 1);
    }

    public final boolean push(Object item) {
        return this.items.add(item);
    }

    public final int size() {
        return this.items.size();
    }

    public final Object[] toArray() {
        // Copies bottom to top, so pushing a, b, c yields [a, b, c].
        Object[] array = new Object[this.items.size()];
        int length = array.length;
        int index = 0;

        while (index < length) {
            array[index] = this.items.get(index);
            ++index;
        }

        return array;
    }
}
