package unnamed

/**
 * DAO of event_log, the persona's relationship events; AlbumApiImpl is the implementation.
 */
interface AlbumApi {
    suspend fun insert(event: EventLogEntity)

    /** The newest limit events of a persona, oldest first. */
    suspend fun getEvents(personaId: String, limit: Int): List<EventLogEntity>
}
