/*
 * Implements ArtistApi with raw SQL on stage_summaries, through the database's insertRows and
 * queryRows helpers.
 */
package unnamed

import androidx.room.RoomDatabase

class ArtistApiImpl(private val db: RoomDatabase) : ArtistApi {
    override suspend fun insert(summary: StageSummaryEntity) {
        // A summary whose id is already stored replaces that row.
        db.insertRows(
            "INSERT OR REPLACE INTO `stage_summaries` (`id`,`personaId`,`text`,`timestamp`,`diaryCountBase`) VALUES (?,?,?,?,?)",
            listOf(arrayOf(summary.id, summary.personaId, summary.text, summary.timestamp, summary.diaryCountBase)),
        )
    }

    /**
     * The inner query keeps the newest limit summaries, and the outer one returns them oldest
     * first; a limit above the row count returns all of them.
     */
    override suspend fun getSummaries(personaId: String, limit: Int): List<StageSummaryEntity> =
        db.queryRows(
            "SELECT * FROM (SELECT * FROM stage_summaries WHERE personaId = ? ORDER BY timestamp DESC LIMIT ?) ORDER BY timestamp ASC",
            arrayOf(personaId, limit),
        ) { StageSummaryEntity(it.string("id"), it.string("personaId"), it.string("text"), it.long("timestamp"), it.int("diaryCountBase")) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
