package unnamed

/**
 * DAO of life_events, the simulated life's event log; EventDaoImpl is the implementation. Time
 * ranges include from and exclude to.
 */
interface EventDao {
    /** The first limit events of a persona, oldest first. */
    suspend fun listEvents(personaId: String, limit: Int): List<EventRow>

    suspend fun findEvent(personaId: String, eventId: String): EventRow?

    /** The newest limit events of a persona, oldest first. */
    suspend fun listEventsLimited(personaId: String, limit: Int): List<EventRow>

    /** Events in [from, to), oldest first. */
    suspend fun listEventsBetween(personaId: String, from: Long, to: Long, limit: Int): List<EventRow>

    /** Events in [from, to), newest first. */
    suspend fun listEventsByTime(personaId: String, from: Long, to: Long, limit: Int): List<EventRow>

    /** Stores the rows; a row with id 0 gets a new id, another id replaces that row. */
    suspend fun upsertEvents(rows: List<EventRow>)

    /** The newest limit events of a persona, newest first. */
    suspend fun listRecentEvents(personaId: String, limit: Int): List<EventRow>

    /** The newest event of a persona of one type (EventCodec's type name), or null. */
    suspend fun latestEvent(personaId: String, eventType: String): EventRow?

    /** How many events the persona has (the local statistics). */
    suspend fun countByPersona(personaId: String): Long
}
