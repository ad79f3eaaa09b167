/*
 * One type for an object that is both a MutableValueState and a CoroutineScope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface MemoryWallContentHost extends MutableValueState, CoroutineScope {
}
