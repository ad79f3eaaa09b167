package unnamed

/**
 * DAO of life_summaries; PlaylistApiImpl is the implementation.
 */
interface PlaylistApi {
    suspend fun insert(summary: LifeSummaryEntity)

    /** The newest limit summaries of a persona, oldest first. */
    suspend fun getSummaries(personaId: String, limit: Int): List<LifeSummaryEntity>
}
