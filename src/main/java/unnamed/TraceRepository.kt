package unnamed

/** The stored traces, as the service container receives them. */
interface TraceRepository

/** [TraceRepository] over its DAO. */
class TraceRepositoryImpl(private val dao: TraceDao) : TraceRepository
