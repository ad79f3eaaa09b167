package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

/**
 * Polls every 50 ms under the client mutex until cueKey leaves pendingTasks, and returns at once
 * if it is already absent.
 */
suspend fun removalWaiter(client: DashScopeTtsClient, cueKey: String) {
    while (true) {
        val stillPending = client.mutex.withLock {
            cueKey in client.pendingTasks
        }
        if (!stillPending) break
        delay(50L)
    }
}
