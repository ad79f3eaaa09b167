package unnamed

import kotlinx.serialization.Serializable

/** One relationship-stage summary (table stage_summaries) as a backup carries it; the twin of LifeSummary. */
@Serializable
data class StageSummary(
    val id: String,
    val personaId: String,
    val text: String,
    val timestamp: Long,
    val diaryCountBase: Int = 0,
)
