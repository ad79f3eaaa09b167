/*
 * Provides one shared zero-length Continuation array, EMPTY, for reuse.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class EmptyArrays {
    public static final Continuation[] EMPTY = new Continuation[0];
}
