package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChatRepository2(
    private val dao: ChatMessageDao,
    private val vectorSync: VectorSync,
    private val syncer: MessageChannel?
) : ChatRepository {

    override suspend fun sendMessage(
        chatId: String,
        content: String,
        isFromUser: Boolean,
        isProactive: Boolean,
        senderPersonaId: String?,
        isVoiceCall: Boolean,
        personaId: String?,
        timestamp: Long?
    ): Long {
        val role = if (isFromUser) MessageRole.USER else MessageRole.ASSISTANT
        // A null timestamp is stamped with the current wall-clock time.
        val message = ChatMessage(
            role = role,
            content = content,
            timestamp = timestamp ?: System.currentTimeMillis(),
            isProactive = isProactive,
            senderPersonaId = senderPersonaId,
            isVoiceCall = isVoiceCall,
            personaId = personaId,
        )
        val entity = MessageMapper.toEntity(message, chatId)
        // The channel receives the entity only after the insert has returned its row id.
        val rowId = dao.insertAndGetId(entity)

        // Forward the stored message to the optional channel
        syncer?.receive(entity)

        return rowId
    }

    override suspend fun saveMessage(chatId: String, message: ChatMessage) {
        dao.insert(MessageMapper.toEntity(message, chatId))
        vectorSync.indexMessage(chatId, message)
    }

    override suspend fun getMessagesForChat(chatId: String): List<ChatMessage> {
        // Every returned message carries the requested chatId, whatever the mapper produced.
        return dao.getByChatId(chatId).map { MessageMapper.toDomain(it).copy(chatId = chatId) }
    }

    override fun observeMessages(personaId: String): Flow<List<ChatMessage>> {
        return dao.observeMessages(personaId).map { entities ->
            entities.map(MessageMapper::toDomain)
        }
    }

    override suspend fun getRecentMessages(chatId: String, limit: Int): List<ChatMessage> {
        return dao.getRecentMessages(chatId, limit).map { MessageMapper.toDomain(it) }
    }

    /**
     * The result is the reverse of the order the DAO returns.
     */
    override suspend fun getLatestMessages(chatId: String, limit: Int): List<ChatMessage> =
        dao.getLatestMessages(chatId, limit)
            .map(MessageMapper::toDomain)
            .reversed()

    override suspend fun getMessagesBefore(
        chatId: String,
        beforeTimestamp: Long,
        limit: Int,
    ): List<ChatMessage> = dao.getMessagesBefore(chatId, beforeTimestamp, limit)
        .map(MessageMapper::toDomain)
        .reversed()

    override suspend fun countMessages(chatId: String): Int {
        return dao.countMessages(chatId)
    }

    override suspend fun getChatSummary(personaId: String): ChatSummary {
        val summary = dao.getChatSummary(personaId)
        return ChatSummary(
            chatId = summary.chatId,
            personaId = summary.personaId,
            messageCount = summary.messageCount,
            lastMessageTime = summary.lastMessageTime
        )
    }

    override suspend fun deleteChat(chatId: String) {
        dao.deleteChat(chatId)
    }

    override suspend fun getChatIds(): MutableList<String?> {
        return dao.getChatIds()
    }

    override suspend fun clearChat(chatId: String) {
        dao.clearChat(chatId)
    }

    override suspend fun getMessagesSince(chatId: String, timestamp: Long): List<ChatMessage> {
        return dao.getMessagesSince(chatId, timestamp).map { MessageMapper.toDomain(it) }
    }

    override suspend fun syncMessage(messageTimestamp: Long) {
        // The timestamp serves as the lookup key. If no row matches, chatId is null and both the
        // mark and the index calls still run with it.
        val message = dao.findByTimestamp(messageTimestamp)
        val chatId = message?.chatId
        dao.markSynced(messageTimestamp)
        vectorSync.indexMessageAt(chatId, messageTimestamp)
    }

    override suspend fun findMessage(id: String): ChatMessage? {
        return dao.findById(id)?.let { MessageMapper.toDomain(it) }
    }

    override suspend fun pruneOldMessages(
        chatId: String,
        limit: Int,
        unsyncedOnly: Boolean
    ): List<ChatMessage> {
        val recentEntities = if (unsyncedOnly) {
            dao.getRecentPendingMessages(chatId, limit)
        } else {
            dao.getRecentMessages(chatId, limit)
        }
        val recentMessages = recentEntities.map(MessageMapper::toDomain)

        // Without voice-call messages in the recent window, nothing older is loaded
        val voiceCallCount = recentMessages.count { it.isVoiceCall }
        if (voiceCallCount <= 0) {
            return recentMessages.reversed()
        }

        // Any voice-call message makes the list non-empty, so this fallback only satisfies the
        // nullable type.
        val oldestRecentTimestamp = recentMessages.minOfOrNull { it.timestamp }
            ?: return recentMessages.reversed()

        // Load as many older messages as there are voice-call messages in the recent window
        val olderEntities = if (unsyncedOnly) {
            // Both calls take the recent window's oldest timestamp and the voice-call count. For
            // example, 3 voice-call messages with the oldest recent one at t=1000 ask for up to 3
            // entities before t=1000.
            dao.deleteOldestSynced(chatId, oldestRecentTimestamp, voiceCallCount)
        } else {
            dao.deleteOldest(chatId, oldestRecentTimestamp, voiceCallCount)
        }
        val preservedOlder = olderEntities.map(MessageMapper::toDomain)

        // Unlike the early returns, this merge is ordered by ascending timestamp rather than by
        // reversing the DAO order.
        return (preservedOlder + recentMessages).sortedWith(compareBy { it.timestamp })
    }
}
