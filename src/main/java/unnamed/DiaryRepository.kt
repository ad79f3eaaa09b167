package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A persona's diary (diary_entries); DiaryRepositoryImpl is the implementation. Lists named recent
 * come newest first.
 */
interface DiaryRepository {
    suspend fun insert(entry: DiaryEntry)

    suspend fun markAsRead(id: String)

    suspend fun deleteEntry(id: String)

    suspend fun updateEntry(id: String, content: String, mood: String)

    /** Marks the day's entries as rolled up into its summary. */
    suspend fun markSummarized(personaId: String, date: String, timestamp: Long)

    suspend fun getEntriesForDate(personaId: String, date: String): List<DiaryEntry>

    suspend fun getNonSummaryEntries(personaId: String, date: String): List<DiaryEntry>

    suspend fun hasSummary(personaId: String, date: String): Boolean

    suspend fun countEntriesOnDate(personaId: String, date: String): Int

    suspend fun findByDate(personaId: String, date: String): DiaryEntry?

    fun observeEntries(personaId: String): Flow<List<DiaryEntry>>

    suspend fun getRecentEntries(personaId: String, limit: Int): List<DiaryEntry>
}
