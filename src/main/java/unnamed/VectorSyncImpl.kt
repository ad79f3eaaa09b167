/*
 * Mirrors message adds and removals into the recall index, looking entries up through the
 * provider.
 */
package unnamed

/** Keeps the chat recall index (ChatVectorMemory) in step with the stored chat messages. */
class VectorSyncImpl(
    private val provider: ChatVectorMemoryProvider,
    private val chatVectorMemory: ChatVectorMemory,
) : VectorSync {
    override suspend fun indexMessage(chatId: String, message: ChatMessage) {
        // Every role other than USER is indexed as assistant.
        val role = if (message.role == MessageRole.USER) "user" else "assistant"
        chatVectorMemory.indexMessage(message.timestamp, chatId, role, message.content, message.id)
    }

    override suspend fun removeMessageAt(chatId: String?, messageTimestamp: Long) {
        if (chatId == null) return
        // Loads all of the chat's entries and keeps those whose timestamp matches, so every
        // message sharing that timestamp is removed.
        val ids = provider.getPageEntries(chatId, Int.MAX_VALUE).filter { it.timestamp == messageTimestamp }.map { it.messageId }
        if (ids.isEmpty()) return
        provider.deleteByKeys(ids)
        // After the delete, the whole of chatVectorMemory is cleared, not just these entries.
        chatVectorMemory.clearAll()
    }
}
