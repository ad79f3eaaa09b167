/*
 * Provides two strategies for a list stored in a message object at a raw field offset, read with
 * rZ0.C and written back with rZ0.R. Subclass b handles any List and swaps in copies or
 * unmodifiable wrappers as needed. Subclass c handles only WY.d lists and uses their own copy and
 * immutability methods. Each strategy offers three operations: freezing the field (c), merging
 * another message's list into it (d), and returning a list to add to (e), after swapping in a
 * mutable copy where the stored kind calls for one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class c90 {
    /**
     * a holds the general List strategy and b the WY.d strategy; the static methods a() and b()
     * return them.
     */
    public static final c90 a = new b();
    public static final c90 b = new c();

    public c90() {
    }

    public static c90 a() {
        return a;
    }

    public static c90 b() {
        return b;
    }

    public abstract void c(Object message, long offset);

    public abstract void d(Object message, Object other, long offset);

    public abstract List e(Object message, long offset);

    public static final class c extends c90 {
        public c() {
        }

        public static WY.d f(Object message, long offset) {
            return (WY.d) rZ0.C(message, offset);
        }

        @Override
        public void c(Object message, long offset) {
            f(message, offset).makeImmutable();
        }

        /**
         * Merge: when both lists are non-empty, the other list is appended, copying first with
         * room for both if the target is not modifiable. When the target is empty, the other
         * message's list object itself is stored, so both messages share one list. For example,
         * sizes 0 and 3 store the other list, while sizes 2 and 0 keep the target.
         */
        @Override
        public void d(Object message, Object other, long offset) {
            WY.d list = f(message, offset);
            WY.d otherList = f(other, offset);
            int size = list.size();
            int otherSize = otherList.size();
            if (size > 0 && otherSize > 0) {
                if (!list.isModifiable()) {
                    list = list.mutableCopyWithCapacity(otherSize + size);
                }
                list.addAll(otherList);
            }
            if (size > 0) {
                otherList = list;
            }
            rZ0.R(message, offset, otherList);
        }

        @Override
        public List e(Object message, long offset) {
            WY.d list = f(message, offset);
            if (!list.isModifiable()) {
                int size = list.size();
                // Growth rule: an empty list gets capacity 10, otherwise double its size (4
                // elements give a copy with capacity 8). The copy is written back so later calls
                // see it.
                list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
                rZ0.R(message, offset, list);
            }
            return list;
        }
    }

    public static final class b extends c90 {
        /**
         * Runtime class of a JDK unmodifiable wrapper, used to recognize stored lists of that
         * wrapper class, which cannot be added to in place.
         */
        public static final Class c = Collections.unmodifiableList(Collections.emptyList()).getClass();

        public b() {
        }

        public static List f(Object message, long offset) {
            return (List) rZ0.C(message, offset);
        }

        // Replaces the stored list with a mutable one that has room for the given extra elements.
        public static List g(Object message, long offset, int capacity) {
            // Empty lists are replaced outright by a new list of a matching kind sized to
            // capacity. Non-empty lists are copied only when they are of the wrapper class, a gZ0,
            // or an unmodifiable hu0 WY.d, with each copy sized to current size plus capacity. Any
            // other list is returned as is, with no write-back.
            List list = f(message, offset);
            if (list.isEmpty()) {
                if (list instanceof M60) {
                    list = new L60(capacity);
                } else if ((list instanceof hu0) && (list instanceof WY.d)) {
                    list = ((WY.d) list).mutableCopyWithCapacity(capacity);
                } else {
                    list = new ArrayList(capacity);
                }
                rZ0.R(message, offset, list);
            } else if (c.isAssignableFrom(list.getClass())) {
                ArrayList arrayList = new ArrayList(list.size() + capacity);
                arrayList.addAll(list);
                rZ0.R(message, offset, arrayList);
                list = arrayList;
            } else if (list instanceof gZ0) {
                L60 lazyList = new L60(list.size() + capacity);
                lazyList.addAll((gZ0) list);
                rZ0.R(message, offset, lazyList);
                list = lazyList;
            } else if ((list instanceof hu0) && (list instanceof WY.d)) {
                WY.d protobufList = (WY.d) list;
                if (!protobufList.isModifiable()) {
                    list = protobufList.mutableCopyWithCapacity(list.size() + capacity);
                    rZ0.R(message, offset, list);
                }
            }
            return list;
        }

        @Override
        public void c(Object message, long offset) {
            // Freezing: an M60 is swapped for its unmodifiable view, and a list already of the
            // wrapper class is left alone. A hu0 WY.d is made immutable in place with no
            // write-back. Any other list is wrapped with Collections.unmodifiableList and stored.
            List list = (List) rZ0.C(message, offset);
            if (list instanceof M60) {
                list = ((M60) list).getUnmodifiableView();
            } else if (!c.isAssignableFrom(list.getClass())) {
                if ((list instanceof hu0) && (list instanceof WY.d)) {
                    WY.d protobufList = (WY.d) list;
                    if (protobufList.isModifiable()) {
                        protobufList.makeImmutable();
                        return;
                    }
                    return;
                }
                list = Collections.unmodifiableList(list);
            } else {
                return;
            }
            rZ0.R(message, offset, list);
        }

        @Override
        public void d(Object message, Object other, long offset) {
            List otherList = f(other, offset);
            // g is asked for room equal to the other list's size, so any copy it makes already has
            // space for the incoming elements.
            List list = g(message, offset, otherList.size());
            int size = list.size();
            int otherSize = otherList.size();
            if (size > 0 && otherSize > 0) {
                list.addAll(otherList);
            }
            // An empty target ends up pointing at the other message's list object, the same
            // sharing rule as in c.d, and this overwrites the fresh list g may have stored.
            if (size > 0) {
                otherList = list;
            }
            rZ0.R(message, offset, otherList);
        }

        @Override
        public List e(Object message, long offset) {
            // Asks g for 10 spare slots, the same capacity c.e uses for an empty list.
            return g(message, offset, 10);
        }
    }
}
