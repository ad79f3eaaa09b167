package unnamed

/**
 * One row of the life_summaries table (columns as AnaiDatabase_Impl creates them).
 */
data class LifeSummaryEntity(
    val id: String,
    val personaId: String,
    val text: String,
    val timestamp: Long,
    val diaryCountBase: Int = 0,
)
