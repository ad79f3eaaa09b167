package unnamed

/** The persona's relationship-event log, as the service container receives it. */
interface EventLogRepository

/** [EventLogRepository] over the event_log DAO. */
class EventLogRepositoryImpl(private val dao: AlbumApi) : EventLogRepository
