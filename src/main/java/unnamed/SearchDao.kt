/*
 * Searches one persona's chat messages and diary entries. It tries an FTS5 full-text match ranked
 * by bm25 first, and falls back to a LIKE substring scan when that match throws or finds nothing.
 * Every query is a SimpleSQLiteQuery with bound arguments, run through the two raw-query methods
 * at the end. CancellationException is rethrown at each step so coroutine cancellation still
 * propagates. Any other failure of the fallback yields an empty list.
 */
package unnamed

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.util.concurrent.CancellationException

@Dao
interface SearchDao {

    /**
     * 使用 FTS5 全局搜索聊天消息。
     * 支持多词搜索（OR 逻辑），先尝试 FTS5，失败或命中为空时降级到 LIKE。
     *
     * 策略：先走 FTS5（多词 OR 搜索，命中即返回）；
     * 命中为空时降级到 LIKE（按时间倒序扫描，再取 limit 条返回）。
     *
     * @param terms 搜索词列表，去掉引号与首尾空白、过滤空白词并去重后使用
     * @param limit 返回条数上限，不大于 0 时不限制
     */
    suspend fun searchMessages(personaId: String, terms: List<String>, limit: Int): List<ChatMessageEntity> {
        // Quotes are stripped because each term is later wrapped in double quotes as an FTS5
        // phrase; for example ["a\"b ", "ab", " "] becomes ["ab"].
        val cleanTerms = terms
            .map { it.replace("\"", "").trim() }
            .filter { it.isNotBlank() }
            .distinct()
        if (cleanTerms.isEmpty()) return emptyList()

        // 每个词用双引号包裹，再以 OR 连接成 MATCH 表达式
        val matchQuery = cleanTerms.joinToString(" OR ") { "\"$it\"" }

        // ── 第一优先级：FTS5（按 bm25 相关度排序） ──
        try {
            val sql = SimpleSQLiteQuery(
                """
                SELECT cm.* FROM chat_messages cm
                JOIN chat_messages_fts fts ON cm.rowid = fts.rowid
                WHERE chat_messages_fts MATCH ? AND cm.personaId = ?
                ORDER BY bm25(chat_messages_fts)
                """.trimIndent(),
                arrayOf(matchQuery, personaId)
            )
            // The FTS query has no LIMIT clause, so all matches are loaded and the limit is
            // applied in memory afterwards.
            val ftsResult = queryMessages(sql)
            if (ftsResult.isNotEmpty()) {
                AppLogger.debug("SearchDao", "FTS5 found ${ftsResult.size} messages for $cleanTerms")
                return if (limit > 0) ftsResult.take(limit) else ftsResult
            }
        } catch (e: CancellationException) { throw e }
          catch (e: Exception) {
            AppLogger.warn("SearchDao", "FTS5 search failed, falling back to LIKE: ${e.message}")
        }

        // ── 第二优先级：LIKE 降级（仅当 FTS5 不可用或命中为空时） ──
        return try {
            // One placeholder per term, so ["cat", "dog"] gives "content LIKE ? OR content LIKE
            // ?"; the SQL wraps it in parentheses so the OR cannot bypass the personaId filter.
            val likeConditions = cleanTerms.joinToString(" OR ") { "content LIKE ?" }
            val likeSql = """
                SELECT * FROM chat_messages
                WHERE personaId = ? AND ($likeConditions)
                ORDER BY timestamp DESC
            """.trimIndent()
            // personaId comes first to match the placeholder order in likeSql, followed by
            // "%cat%", "%dog%" for the terms above.
            val likeArgs = arrayOf(
                personaId,
                *cleanTerms.map { "%$it%" }.toTypedArray()
            )
            val sql = SimpleSQLiteQuery(likeSql, likeArgs)
            val likeResult = queryMessages(sql)
            AppLogger.debug("SearchDao", "LIKE fallback found ${likeResult.size} messages for $cleanTerms")
            // Rows are already sorted newest first, so taking limit keeps the most recent matches.
            if (limit > 0) likeResult.take(limit) else likeResult
        } catch (e: CancellationException) { throw e }
          catch (e: Exception) {
            AppLogger.error("SearchDao", "LIKE fallback also failed: ${e.message}")
            emptyList()
        }
    }

    /**
     * 使用单个查询字符串搜索聊天消息。
     */
    suspend fun searchMessagesByQuery(personaId: String, query: String, limit: Int): List<ChatMessageEntity> {
        // The whole query becomes a single term, so it is matched as one quoted phrase rather than
        // split into OR'd words.
        return searchMessages(personaId, listOf(query), limit)
    }

    /**
     * 使用 FTS5 搜索日记，失败或命中为空时降级到 LIKE。
     *
     * @param query 搜索词，去掉引号与首尾空白后作为整体短语匹配
     * @param limit 查询条数上限
     */
    suspend fun searchDiary(personaId: String, query: String, limit: Int): List<DiaryEntry> {
        val cleanQuery = query.replace("\"", "").trim()
        if (cleanQuery.isBlank()) return emptyList()

        // ── 第一优先级：FTS5 ──
        try {
            // Unlike searchMessages, the query stays one phrase and limit is bound into the SQL
            // LIMIT instead of being trimmed in memory; an empty FTS result still falls through to
            // LIKE.
            val sql = SimpleSQLiteQuery(
                """
                SELECT de.* FROM diary_entries de
                JOIN diary_entries_fts fts ON de.rowid = fts.rowid
                WHERE diary_entries_fts MATCH ? AND de.personaId = ?
                ORDER BY bm25(diary_entries_fts)
                LIMIT ?
                """.trimIndent(),
                arrayOf("\"$cleanQuery\"", personaId, limit)
            )
            val ftsResult = queryDiary(sql)
            if (ftsResult.isNotEmpty()) return ftsResult
        } catch (e: CancellationException) { throw e }
          catch (e: Exception) {
            AppLogger.warn("SearchDao", "FTS5 diary search failed, falling back to LIKE: ${e.message}")
        }

        // ── 第二优先级：LIKE 降级 ──
        return try {
            val likeSql = SimpleSQLiteQuery(
                """
                SELECT * FROM diary_entries
                WHERE personaId = ? AND content LIKE ?
                ORDER BY createdAt DESC
                LIMIT ?
                """.trimIndent(),
                arrayOf(personaId, "%$cleanQuery%", limit)
            )
            queryDiary(likeSql)
        } catch (e: CancellationException) { throw e }
          catch (e: Exception) {
            AppLogger.error("SearchDao", "LIKE diary search also failed: ${e.message}")
            emptyList()
        }
    }

    /**
     * Executes any SQL passed in; callers must select columns that map to ChatMessageEntity, which
     * is why both message queries select whole rows.
     */
    @Transaction
    @RawQuery
    suspend fun queryMessages(query: SupportSQLiteQuery): List<ChatMessageEntity>

    /**
     * Same contract for diary queries: the selected columns must map to DiaryEntry.
     */
    @Transaction
    @RawQuery
    suspend fun queryDiary(query: SupportSQLiteQuery): List<DiaryEntry>
}
