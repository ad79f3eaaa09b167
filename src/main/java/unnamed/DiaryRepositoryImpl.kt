/*
 * Passes each diary call straight to the DAO, adding no caching, checks or threading; four calls
 * change name on the way: deleteEntry, updateEntry, markSummarized and findByDate reach
 * deleteById, updateContentAndMood, markAllRolledUp and getEntry.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/** [DiaryRepository] over the diary_entries DAO. */
class DiaryRepositoryImpl(private val dao: DiaryEntryDao) : DiaryRepository {
    override suspend fun insert(entry: DiaryEntry) = dao.insert(entry)

    override suspend fun markAsRead(id: String) = dao.markAsRead(id)

    override suspend fun deleteEntry(id: String) = dao.deleteById(id)

    override suspend fun updateEntry(id: String, content: String, mood: String) = dao.updateContentAndMood(id, content, mood)

    /**
     * The caller's timestamp is stored as given; nothing here reads the clock.
     */
    override suspend fun markSummarized(personaId: String, date: String, timestamp: Long) =
        dao.markAllRolledUp(personaId, date, timestamp)

    override suspend fun getEntriesForDate(personaId: String, date: String) = dao.getEntriesForDate(personaId, date)

    override suspend fun getNonSummaryEntries(personaId: String, date: String) = dao.getNonSummaryEntries(personaId, date)

    override suspend fun hasSummary(personaId: String, date: String) = dao.hasSummary(personaId, date)

    override suspend fun countEntriesOnDate(personaId: String, date: String) = dao.countEntriesOnDate(personaId, date)

    override suspend fun findByDate(personaId: String, date: String) = dao.getEntry(personaId, date)

    override fun observeEntries(personaId: String): Flow<List<DiaryEntry>> = dao.observeEntries(personaId)

    /**
     * limit goes to the DAO unchecked, so a zero or negative value means whatever the DAO's query
     * makes of it.
     */
    override suspend fun getRecentEntries(personaId: String, limit: Int) = dao.getRecentEntries(personaId, limit)
}
