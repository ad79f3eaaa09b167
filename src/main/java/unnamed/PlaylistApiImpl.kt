/*
 * Implements the life_summaries DAO with raw SQL through the RoomDatabase helpers insertRows and
 * queryRows.
 */
package unnamed

import androidx.room.RoomDatabase

class PlaylistApiImpl(private val db: RoomDatabase) : PlaylistApi {
    override suspend fun insert(summary: LifeSummaryEntity) {
        db.insertRows(
            "INSERT OR REPLACE INTO `life_summaries` (`id`,`personaId`,`text`,`timestamp`,`diaryCountBase`) VALUES (?,?,?,?,?)",
            listOf(arrayOf(summary.id, summary.personaId, summary.text, summary.timestamp, summary.diaryCountBase)),
        )
    }

    /**
     * The inner query keeps the newest limit rows by timestamp and the outer one puts them in
     * ascending order. With limit 3 and timestamps 1 to 5, it returns 3, 4, 5.
     */
    override suspend fun getSummaries(personaId: String, limit: Int): List<LifeSummaryEntity> =
        db.queryRows(
            "SELECT * FROM (SELECT * FROM life_summaries WHERE personaId = ? ORDER BY timestamp DESC LIMIT ?) ORDER BY timestamp ASC",
            arrayOf(personaId, limit),
        ) { LifeSummaryEntity(it.string("id"), it.string("personaId"), it.string("text"), it.long("timestamp"), it.int("diaryCountBase")) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
