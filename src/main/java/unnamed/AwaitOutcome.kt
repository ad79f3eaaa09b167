/*
 * Suspends until the deferred completes, then returns its Boolean as Any?.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

suspend fun awaitOutcome(sink: CompletableDeferred<Boolean>): Any? {
    return sink.await()
}
