package unnamed

/**
 * DAO of stage_summaries; ArtistApiImpl is the implementation.
 */
interface ArtistApi {
    suspend fun insert(summary: StageSummaryEntity)

    /** The newest limit summaries of a persona, oldest first. */
    suspend fun getSummaries(personaId: String, limit: Int): List<StageSummaryEntity>
}
