package unnamed

/** The persona's relationship-event log, as the service container and the backup receive it. */
interface EventLogRepository {
    suspend fun save(event: GrowthEvent)
}

/** [EventLogRepository] over the event_log DAO. */
class EventLogRepositoryImpl(private val dao: AlbumApi) : EventLogRepository {
    override suspend fun save(event: GrowthEvent) = dao.insert(SpecConverters.toSpec(event))
}
