package unnamed

import kotlinx.serialization.Serializable

/**
 * One row of the persona's timeline (table timeline_events): a milestone on day [dayCount] of the
 * relationship, shown by the timeline screen and carried in backups.
 */
@Serializable
data class TimelineEvent(
    val id: String,
    val personaId: String,
    val dayCount: Int,
    val type: String,
    val title: String,
    val description: String,
    val icon: String,
    val createdAt: Long,
)
