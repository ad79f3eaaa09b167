package unnamed

/** Keeps the chat vector index in step with the stored chat messages. */
interface VectorSync {
    suspend fun indexMessage(chatId: String, message: ChatMessage)

    /** Drops the message stored at that timestamp from the index. */
    suspend fun removeMessageAt(chatId: String?, messageTimestamp: Long)
}
