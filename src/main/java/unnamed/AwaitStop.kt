/*
 * Suspends until the deferred completes, ignoring whatever Boolean it holds.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

suspend fun awaitStop(sink: CompletableDeferred<Boolean>) {
    sink.await()
}
