/*
 * Extends DensityConverter with a single method that maps a Continuation to an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationTransformer extends DensityConverter {
    Object transform(Continuation continuation);
}
