package unnamed

/**
 * How many messages a chat holds and when the last one was written (0 when it has none).
 */
data class ChatSummary(
    val chatId: String,
    val personaId: String,
    val messageCount: Int,
    val lastMessageTime: Long,
)
