package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Stored chat messages, one chat per persona or group (the chat id); ChatRepository2 is the
 * implementation. Kotlin form of ChatRepository.java, whose Continuation-style members Kotlin
 * callers cannot suspend on.
 */
interface ChatRepository {
    /** Stores a message and returns its row id; a null timestamp means now. */
    suspend fun sendMessage(
        chatId: String,
        content: String,
        isFromUser: Boolean,
        isProactive: Boolean = false,
        senderPersonaId: String? = null,
        isVoiceCall: Boolean = false,
        personaId: String? = null,
        timestamp: Long? = null,
    ): Long

    /** Writes the message over the stored one with the same id. */
    suspend fun updateMessage(chatId: String, message: ChatMessage)

    /** The whole chat, oldest first. */
    suspend fun getMessagesForChat(chatId: String): List<ChatMessage>

    fun observeMessages(personaId: String): Flow<List<ChatMessage>>

    /** The newest messages, newest first. */
    suspend fun getRecentMessages(chatId: String, limit: Int): List<ChatMessage>

    /** The newest messages, oldest first. */
    suspend fun getLatestMessages(chatId: String, limit: Int): List<ChatMessage>

    /** The messages just older than beforeTimestamp, oldest first. */
    suspend fun getMessagesBefore(chatId: String, beforeTimestamp: Long, limit: Int): List<ChatMessage>

    suspend fun countMessages(chatId: String): Int

    suspend fun getChatSummary(personaId: String): ChatSummary

    suspend fun deleteChat(chatId: String)

    suspend fun getChatIds(): MutableList<String?>

    suspend fun clearChat(chatId: String)

    /** Messages newer than timestamp, oldest first. */
    suspend fun getMessagesSince(chatId: String, timestamp: Long): List<ChatMessage>

    /** Deletes the message stored at that timestamp. */
    suspend fun deleteMessage(messageTimestamp: Long)

    suspend fun getLastMessage(chatId: String): ChatMessage?

    /** Marks the persona's proactive (background) messages read. */
    suspend fun markProactiveRead(personaId: String)
}
