/*
 * Waits two seconds, then refreshes the chat's pending confirmations.
 */
package unnamed

class DelayedRefreshJob(
    private val chat: ChatViewModel,
) {
    suspend fun run() {
        kotlinx.coroutines.delay(2000)
        chat.refreshPendingConfirmations()
    }
}
