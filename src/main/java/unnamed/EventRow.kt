package unnamed

/**
 * One row of the life_events table: eventType is stored in column type, eventFields in payload.
 */
data class EventRow(
    val id: Long = 0L,
    val personaId: String,
    val eventType: String,
    val eventFields: String,
    val eventId: String,
    val at: Long,
)
