/*
 * Suspends 1.8 seconds, then runs action; cancelling the coroutine during the delay skips it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvokeCoroutine(val action: Function0<Unit>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { delay(1800); action(); }
}
