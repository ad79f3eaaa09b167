package unnamed

/**
 * How many messages a chat holds and when the last one was written (0 when it has none), with what
 * the prompt's relationship note reads: the first and last message times (null when it has none),
 * the user's turns and the number of days with messages.
 */
data class ChatSummary(
    val chatId: String,
    val personaId: String,
    val messageCount: Int,
    val lastMessageTime: Long,
    val firstTimestamp: Long? = null,
    val lastTimestamp: Long? = null,
    val roundCount: Int = 0,
    val activeDays: Int = 0,
)
