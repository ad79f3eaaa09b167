/*
 * Abstract base for an indexed sequence of float values; the marker constructor ignores its
 * argument and delegates to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class E8 {
    public abstract int size();

    public abstract float get(int index);

    public abstract void set(int index, float value);

    public abstract void clear();

    public abstract E8 copy();

    public E8(DefaultConstructorMarker marker) {
        this();
    }

    public E8() {
    }
}
