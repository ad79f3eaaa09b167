/*
 * Runs a suspending block, logging any failure instead of throwing it.
 */
package unnamed

import java.util.concurrent.CancellationException

internal suspend inline fun runBackgroundTask(block: suspend () -> Unit, tag: String) {
    try {
        block()
    } catch (t: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops.
        if (t is CancellationException) throw t
        AppLogger.debug("DashScopeTts", "$tag background task failed: ${t.message}")
    }
}
