/*
 * Indexes one user message into vector memory under a persona, logging and swallowing ordinary
 * failures so the caller continues.
 */
package unnamed

import java.util.concurrent.CancellationException

class MessageIndexJob(
    private val sender: SendMessagePipeline,
    private val timestamp: Long,
    private val personaId: String,
    private val content: String,
    private val messageId: Long,
) {
    suspend fun run() {
        try {
            // The role is fixed to "user" for every message indexed here.
            sender.vectorMemory.indexMessage(timestamp, personaId, "user", content, messageId)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the enclosing coroutine still cancels instead of having
            // it logged as a failure.
            throw e
        } catch (e: Exception) {
            AppLogger.error("SendMessagePipeline", "Failed to index user message vector", e)
        }
    }
}
