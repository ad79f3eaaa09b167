/*
 * Stores and reads chat messages through ChatMessageDao, using MessageMapper to turn ChatMessage
 * into rows and rows back into ChatMessage. Each write goes to the DAO first. sendMessage then
 * hands the stored entity to the optional MessageChannel, while updateMessage and deleteMessage
 * keep VectorSync in step. Reads are DAO queries mapped to domain objects, and two paged reads are
 * reversed before they are returned.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * syncer may be null, and then sendMessage only stores the message.
 */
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
        // The message is built with id 0L, so the caller learns the stored id only from the
        // returned row id. A null timestamp falls back to the current clock time.
        val message = ChatMessage(
            0L, role, content, timestamp ?: System.currentTimeMillis(), isProactive, senderPersonaId, isVoiceCall, personaId,
            false, null,
        )
        val entity = MessageMapper.toEntity(message, chatId)
        val rowId = dao.insertAndGetId(entity)

        // Forward the stored message to the optional channel
        syncer?.receive(entity)

        return rowId
    }

    override suspend fun updateMessage(chatId: String, message: ChatMessage) {
        // Stores the mapped row and then indexes the same message under chatId. Unlike
        // sendMessage, nothing is forwarded to syncer.
        dao.insert(MessageMapper.toEntity(message, chatId))
        vectorSync.indexMessage(chatId, message)
    }

    override suspend fun getMessagesForChat(chatId: String): List<ChatMessage> {
        return dao.getByChatId(chatId).map { MessageMapper.toDomain(it) }
    }

    override fun observeMessages(personaId: String): Flow<List<ChatMessage>> {
        return dao.observeMessages(personaId).map { entities ->
            entities.map(MessageMapper::toDomain)
        }
    }

    /**
     * Returned in the order the DAO gives, with no reversal.
     */
    override suspend fun getRecentMessages(chatId: String, limit: Int): List<ChatMessage> {
        return dao.getRecentMessages(chatId, limit).map { MessageMapper.toDomain(it) }
    }

    /**
     * Reverses the DAO order, so rows returned as t3, t2, t1 reach the caller as t1, t2, t3.
     */
    override suspend fun getLatestMessages(chatId: String, limit: Int): List<ChatMessage> =
        dao.getLatestMessages(chatId, limit)
            .map(MessageMapper::toDomain)
            .reversed()

    /**
     * Same reversal as getLatestMessages, applied to at most limit rows before beforeTimestamp.
     */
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
        return summary.copy(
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

    override suspend fun deleteMessage(messageTimestamp: Long) {
        // The timestamp serves as the lookup key. If no row matches, chatId is null and both the
        // delete and the index calls still run with it.
        val message = dao.findByTimestamp(messageTimestamp)
        // The lookup has to run before the delete, since the row's personaId is what gets passed
        // to VectorSync as the chat id.
        val chatId = message?.personaId
        dao.deleteByTimestamp(messageTimestamp)
        vectorSync.removeMessageAt(chatId, messageTimestamp)
    }

    override suspend fun markProactiveRead(personaId: String) {
        dao.markProactiveRead(personaId)
    }

    override suspend fun getLastMessage(chatId: String): ChatMessage? {
        // Asks for one recent row, and firstOrNull turns an empty chat into null.
        return dao.getRecentMessages(chatId, 1).firstOrNull()?.let { MessageMapper.toDomain(it) }
    }
}
