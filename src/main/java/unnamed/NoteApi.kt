package unnamed

/**
 * Room DAO of intimacy_events; IntimacyEventDao is its generated implementation.
 */
interface NoteApi {
    suspend fun insertEvent(event: ItemRef)

    suspend fun listEvents(personaId: String, limit: Int): List<ItemRef>
}
