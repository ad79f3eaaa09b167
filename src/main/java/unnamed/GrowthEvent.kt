package unnamed

import kotlinx.serialization.Serializable

/**
 * One entry of a persona's growth log as the prompts and the backup read it: an event_log row
 * whose trigger is the description and whose delta is the detail.
 */
@Serializable
data class GrowthEvent(
    val id: String,
    val personaId: String,
    val type: String,
    val description: String,
    val detail: String,
    val source: String,
    val timestamp: Long,
) {
    constructor(row: EventLogEntity) : this(row.id, row.personaId, row.type, row.trigger, row.delta, row.source, row.timestamp)
}
