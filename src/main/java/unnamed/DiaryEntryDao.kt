/*
 * Declares the diary_entries operations as one contract: every member except observeEntries is a
 * suspend call for a one-shot read or write, while observeEntries returns a Flow of a persona's
 * entry list.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of diary_entries; DiaryEntryDaoImpl is its generated implementation.
 */
interface DiaryEntryDao {
    suspend fun insert(entry: DiaryEntry)

    suspend fun markAsRead(id: String)

    suspend fun deleteById(id: String)

    /**
     * The roll-up time comes from the caller; DiaryRepositoryImpl.markSummarized passes its
     * timestamp straight in.
     */
    suspend fun markAllRolledUp(personaId: String, date: String, timestamp: Long)

    suspend fun getEntriesForDate(personaId: String, date: String): List<DiaryEntry>

    suspend fun getNonSummaryEntries(personaId: String, date: String): List<DiaryEntry>

    suspend fun hasSummary(personaId: String, date: String): Boolean

    suspend fun countEntriesOnDate(personaId: String, date: String): Int

    suspend fun countEntries(personaId: String): Int

    /**
     * The nullable return lets a date with no entry come back as null.
     */
    suspend fun getEntry(personaId: String, date: String): DiaryEntry?

    suspend fun getOldestEntries(personaId: String, limit: Int): List<DiaryEntry>

    fun observeEntries(personaId: String): Flow<List<DiaryEntry>>

    suspend fun getAllEntriesAscending(personaId: String): List<DiaryEntry>

    suspend fun getRecentEntries(personaId: String, limit: Int): List<DiaryEntry>

    suspend fun countUnread(personaId: String): Int

    suspend fun updateContentAndMood(id: String, content: String, mood: String)
}
