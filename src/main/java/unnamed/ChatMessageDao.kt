package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * DAO of chat_messages; ChatMessageDaoImpl is the implementation. A chat is keyed by the
 * personaId column (a persona's own chat, or a group chat's owner id). Lists named recent, latest
 * and before come newest first.
 */
interface ChatMessageDao {
    suspend fun insert(message: ChatMessageEntity)

    suspend fun insertAndGetId(message: ChatMessageEntity): Long

    /** The whole chat, oldest first. */
    suspend fun getByChatId(chatId: String): List<ChatMessageEntity>

    /** The whole chat, oldest first, again after every change. */
    fun observeMessages(personaId: String): Flow<List<ChatMessageEntity>>

    suspend fun getRecentMessages(chatId: String, limit: Int): List<ChatMessageEntity>

    suspend fun getLatestMessages(chatId: String, limit: Int): List<ChatMessageEntity>

    suspend fun getMessagesBefore(chatId: String, beforeTimestamp: Long, limit: Int): List<ChatMessageEntity>

    /** The messages older than beforeTimestamp, newest first, at most limit. */
    suspend fun deleteOldest(chatId: String, beforeTimestamp: Long, limit: Int): List<ChatMessageEntity>

    suspend fun countMessages(chatId: String): Int

    suspend fun getChatSummary(personaId: String): ChatSummary

    suspend fun deleteChat(chatId: String)

    suspend fun clearChat(chatId: String)

    suspend fun getChatIds(): MutableList<String?>

    /** Messages newer than timestamp, oldest first. */
    suspend fun getMessagesSince(chatId: String, timestamp: Long): List<ChatMessageEntity>

    suspend fun findByTimestamp(timestamp: Long): ChatMessageEntity?

    suspend fun deleteByTimestamp(timestamp: Long)

    /** Marks the persona's unread proactive_messages rows read. */
    suspend fun markProactiveRead(personaId: String)

    /** How many stored messages came from that device with that sequence number. */
    suspend fun countSeq(originDevice: String, originSeq: Long): Int
}
