package unnamed

/**
 * One row of the chat_messages table (columns as AnaiDatabase_Impl creates them).
 */
data class ChatMessageEntity(
    val id: Long = 0L,
    val personaId: String,
    val role: String,
    val content: String,
    val timestamp: Long = System.currentTimeMillis(),
    val isProactive: Boolean = false,
    val senderPersonaId: String? = null,
    val isVoiceCall: Boolean = false,
    val originDevice: String = "",
    val originSeq: Long = 0L,
    val attachmentContent: String? = null,
)
