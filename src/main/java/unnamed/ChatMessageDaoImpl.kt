/*
 * Implements ChatMessageDao by running SQL directly through helper calls on the RoomDatabase, and
 * maps each result row with row(). All chat queries filter on the personaId column. Whole-chat
 * reads sort oldest first, by timestamp and then by id, while the limited reads all go through
 * newest(), which sorts newest first. observeMessages is the only reactive query; it is tied to
 * the chat_messages table. markProactiveRead is the one method that writes to proactive_messages.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

class ChatMessageDaoImpl(private val db: RoomDatabase) : ChatMessageDao {
    override suspend fun insert(message: ChatMessageEntity) {
        insertAndGetId(message)
    }

    /**
     * nullif binds NULL instead of 0 for id, so an entity left at its default id of 0 is not
     * stored with id 0. INSERT OR REPLACE overwrites a row with a conflicting key instead of
     * failing. The single row id comes back through single().
     */
    override suspend fun insertAndGetId(message: ChatMessageEntity): Long =
        db.insertRows(
            "INSERT OR REPLACE INTO `chat_messages` (`id`,`personaId`,`role`,`content`,`timestamp`,`isProactive`,`senderPersonaId`,`isVoiceCall`,`originDevice`,`originSeq`,`attachmentContent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)",
            listOf(
                arrayOf(
                    message.id, message.personaId, message.role, message.content, message.timestamp, message.isProactive,
                    message.senderPersonaId, message.isVoiceCall, message.originDevice, message.originSeq, message.attachmentContent,
                ),
            ),
        ).single()

    /**
     * Ordering by id after timestamp keeps messages with the same millisecond in insertion order.
     */
    override suspend fun getByChatId(chatId: String): List<ChatMessageEntity> =
        db.queryRows("SELECT * FROM chat_messages WHERE personaId = ? ORDER BY timestamp ASC, id ASC", arrayOf(chatId), ::row)

    override fun observeMessages(personaId: String): Flow<List<ChatMessageEntity>> =
        db.observeRows(arrayOf("chat_messages"), "SELECT * FROM chat_messages WHERE personaId = ? ORDER BY timestamp ASC, id ASC", arrayOf(personaId), ::row)

    /**
     * Long.MAX_VALUE as the cutoff lets every timestamp pass the strict less-than check, so this
     * returns the newest limit rows of the chat.
     */
    override suspend fun getRecentMessages(chatId: String, limit: Int): List<ChatMessageEntity> = newest(chatId, Long.MAX_VALUE, limit)

    override suspend fun getLatestMessages(chatId: String, limit: Int): List<ChatMessageEntity> = newest(chatId, Long.MAX_VALUE, limit)

    override suspend fun getMessagesBefore(chatId: String, beforeTimestamp: Long, limit: Int): List<ChatMessageEntity> =
        newest(chatId, beforeTimestamp, limit)

    override suspend fun deleteOldest(chatId: String, beforeTimestamp: Long, limit: Int): List<ChatMessageEntity> =
        newest(chatId, beforeTimestamp, limit)

    override suspend fun countMessages(chatId: String): Int =
        db.queryRows("SELECT COUNT(*) FROM chat_messages WHERE personaId = ?", arrayOf(chatId)) { it.getInt(0) }.single()

    /**
     * An aggregate without GROUP BY always yields exactly one row, so single() holds even for an
     * empty chat. That chat gets a count of 0, a last time of 0 through COALESCE, null first and
     * last times, 0 user messages and 0 days. Days are counted by dividing the millisecond
     * timestamps by 1000 into Unix seconds and taking distinct local calendar dates.
     */
    override suspend fun getChatSummary(personaId: String): ChatSummary =
        db.queryRows(
            "SELECT COUNT(*), COALESCE(MAX(timestamp), 0), MIN(timestamp), MAX(timestamp), " +
                "COALESCE(SUM(CASE WHEN role = 'user' THEN 1 ELSE 0 END), 0), " +
                "COUNT(DISTINCT date(timestamp / 1000, 'unixepoch', 'localtime')) FROM chat_messages WHERE personaId = ?",
            arrayOf(personaId),
        ) {
            // personaId fills the summary's first two fields; columns 2 and 3 are read as null
            // when the chat has no rows.
            ChatSummary(
                personaId, personaId, it.getInt(0), it.getLong(1),
                if (it.isNull(2)) null else it.getLong(2), if (it.isNull(3)) null else it.getLong(3),
                it.getInt(4), it.getInt(5),
            )
        }.single()

    /**
     * Removes every row of the chat; clearChat runs the same statement.
     */
    override suspend fun deleteChat(chatId: String) {
        db.updateRows("DELETE FROM chat_messages WHERE personaId = ?", arrayOf(chatId))
    }

    override suspend fun clearChat(chatId: String) {
        db.updateRows("DELETE FROM chat_messages WHERE personaId = ?", arrayOf(chatId))
    }

    override suspend fun getChatIds(): MutableList<String?> =
        db.queryRows("SELECT DISTINCT personaId FROM chat_messages", arrayOf()) { it.getString(0) }.toMutableList()

    override suspend fun getMessagesSince(chatId: String, timestamp: Long): List<ChatMessageEntity> =
        db.queryRows("SELECT * FROM chat_messages WHERE personaId = ? AND timestamp > ? ORDER BY timestamp ASC, id ASC", arrayOf(chatId, timestamp), ::row)

    /**
     * Searches across every chat; when several rows share the timestamp, the one with the highest
     * id wins.
     */
    override suspend fun findByTimestamp(timestamp: Long): ChatMessageEntity? =
        db.queryRows("SELECT * FROM chat_messages WHERE timestamp = ? ORDER BY id DESC LIMIT 1", arrayOf(timestamp), ::row).firstOrNull()

    override suspend fun deleteByTimestamp(timestamp: Long) {
        // Deletes every row with exactly this timestamp, in any chat.
        db.updateRows("DELETE FROM chat_messages WHERE timestamp = ?", arrayOf(timestamp))
    }

    override suspend fun markProactiveRead(personaId: String) {
        db.updateRows("UPDATE proactive_messages SET `read` = 1 WHERE personaId = ? AND `read` = 0", arrayOf(personaId))
    }

    /**
     * A nonzero count means a message with this origin device and sequence pair is already stored.
     */
    override suspend fun countSeq(originDevice: String, originSeq: Long): Int =
        db.queryRows("SELECT COUNT(*) FROM chat_messages WHERE originDevice = ? AND originSeq = ?", arrayOf(originDevice, originSeq)) { it.getInt(0) }.single()

    /**
     * Returns the rows strictly older than beforeTimestamp, newest first, with id breaking ties.
     * For example, rows at 700, 800, 900 and 1000 with beforeTimestamp 1000 and limit 2 give the
     * rows at 900 and 800.
     */
    private suspend fun newest(chatId: String, beforeTimestamp: Long, limit: Int): List<ChatMessageEntity> =
        db.queryRows(
            "SELECT * FROM chat_messages WHERE personaId = ? AND timestamp < ? ORDER BY timestamp DESC, id DESC LIMIT ?",
            arrayOf(chatId, beforeTimestamp, limit),
            ::row,
        )

    /**
     * Columns are read by name, so this works for any SELECT * over chat_messages whatever the
     * column order. senderPersonaId and attachmentContent may be null.
     */
    private fun row(cursor: Cursor): ChatMessageEntity =
        ChatMessageEntity(
            cursor.long("id"), cursor.string("personaId"), cursor.string("role"), cursor.string("content"), cursor.long("timestamp"),
            cursor.bool("isProactive"), cursor.stringOrNull("senderPersonaId"), cursor.bool("isVoiceCall"), cursor.string("originDevice"),
            cursor.long("originSeq"), cursor.stringOrNull("attachmentContent"),
        )

    companion object {
        // The DAO needs no type converters.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
