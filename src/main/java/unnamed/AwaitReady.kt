/*
 * Waits for the deferred to complete without using the Boolean result.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

suspend fun awaitReady(sink: CompletableDeferred<Boolean>) {
    sink.await()
}
