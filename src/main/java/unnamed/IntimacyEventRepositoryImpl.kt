package unnamed

/** [IntimacyEventRepository] over the intimacy_events DAO; an eventId of 0 takes the next row id. */
class IntimacyEventRepositoryImpl(private val dao: NoteApi) : IntimacyEventRepository {
    override suspend fun process(event: IntimacyEvent) {
        dao.insertEvent(ItemRef(event.eventId, event.personaId, event.type, event.trigger, event.delta, event.timestamp))
    }
}
