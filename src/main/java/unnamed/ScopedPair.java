/*
 * Holder of two Function1 values exposed through StateProvider2. Both are fixed at construction
 * and returned as given, null included.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopedPair implements StateProvider2 {
    public final Function1 first;
    public final Function1 second;

    public ScopedPair(Function1 first, Function1 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Function1 getFirst() {
        return this.first;
    }

    @Override
    public Function1 getSecond() {
        return this.second;
    }
}
