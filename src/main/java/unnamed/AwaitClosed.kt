/*
 * Suspends until the deferred completes; its Boolean value is discarded.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

suspend fun awaitClosed(sink: CompletableDeferred<Boolean>) {
    sink.await()
}
