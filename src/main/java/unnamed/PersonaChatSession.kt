/*
 * Streams an assistant reply into one chat as a single message. The first non-blank text creates
 * the message and keeps its id in pendingId. Later text overwrites that message only when enough
 * time has passed or enough characters were added since the last successful write. flushPending
 * and appendInterrupted write the final text and clear the id, so the next reply creates a new
 * message.
 */
package unnamed

import java.util.concurrent.CancellationException

internal class PersonaChatSession(
    private val chatRepo: ChatRepository,
    private val personaId: String,
    private val chatId: Long,
    private val nowMs: () -> Long = System::currentTimeMillis,
    private val debounceMs: Long = 3_000L,
    private val maxCharDelta: Int = 120
) {
    private var pendingId: Long? = null
    private var lastTimeMs: Long = 0
    private var lastLength: Int = 0

    suspend fun appendInterrupted(draft: String) {
        // The marker is added after trailing whitespace is trimmed, and a new message is posted if
        // none was created yet.
        val content = TextUtils.cleanText(draft).trimEnd() + "（中断了）"
        val id = pendingId
        // The id is cleared before the write, so even a failed write ends this reply's message.
        pendingId = null
        if (id != null) {
            sendAssistant(id, content, force = true)
        } else {
            chatRepo.sendMessage(personaId, content, false, timestamp = chatId)
        }
    }

    suspend fun flushPending(assistantMessage: String): Long {
        val id = pendingId
        pendingId = null
        // Either way, the caller gets the id of the message that holds the final text.
        return if (id == null) {
            chatRepo.sendMessage(personaId, assistantMessage, false, timestamp = chatId)
        } else {
            sendAssistant(id, assistantMessage, force = false)
            id
        }
    }

    private suspend fun createMessage(text: String) {
        try {
            pendingId = chatRepo.sendMessage(personaId, text, false, timestamp = chatId)
            lastTimeMs = nowMs()
            lastLength = text.length
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    suspend fun updateMessage(text: String) {
        val normalized = TextUtils.cleanText(text)
        if (normalized.isBlank()) return
        val id = pendingId
        if (id == null) {
            createMessage(normalized)
            return
        }
        // Only push an update once enough time has passed or enough text was added.
        val now = nowMs()
        // With the defaults (3000 ms, 120 chars), suppose the last write was at 10000 ms with 200
        // chars. At 11500 ms, 330 chars is sent because it grew by 130, while 300 chars waits
        // until 13000 ms.
        val shouldSend = (now - lastTimeMs) >= debounceMs || (normalized.length - lastLength) >= maxCharDelta
        if (!shouldSend) return

        sendAssistant(id, normalized, force = true)
    }

    // When force is false, failures are passed on to the caller; otherwise they are ignored.
    private suspend fun sendAssistant(id: Long, text: String, force: Boolean) {
        try {
            chatRepo.updateMessage(personaId, ChatMessage(id, MessageRole.ASSISTANT, text, chatId, false, null, false, personaId, false, null))
            // These are only updated after a successful write, so after a failed forced update the
            // next updateMessage is measured against the older write.
            lastTimeMs = nowMs()
            lastLength = text.length
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!force) throw e
        }
    }

    companion object
}
