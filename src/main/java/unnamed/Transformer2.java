/*
 * Contract for processing one IntimacyEvent through a call that takes a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Transformer2 {

    public abstract java.lang.Object process(unnamed.IntimacyEvent event, Continuation $completion);
}
