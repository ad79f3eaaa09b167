/*
 * Persists a persona's life state and city events through two DAOs, converting rows to domain
 * objects with GameStateJson and EventCodec and back. Reads look up rows by persona and parse
 * them, dropping any event row the codec cannot parse. Both snapshot writes first make sure a
 * PersonaState row exists, then overwrite its life columns and stamp the current time, which
 * findLifetime later reports. syncEvents stores a batch, then sends each event except "sync:" ones
 * if a MessageChannel can be obtained.
 */
package unnamed

/**
 * ProfileRepository 实现：从 dao / eventDao 读写，并通过 MessageChannel 广播事件。
 */
class ProfileRepositoryImpl(
    val dao: PersonaStateDao,
    private val eventDao: EventDao,
    private val sessionProvider: dagger.Lazy<MessageChannel>? = null,
) : ProfileRepository {

    override suspend fun findProfile(personaId: String): LifeState? {
        // A missing row returns null without any parsing.
        val profile = dao.getById(personaId) ?: return null
        return GameStateJson.INSTANCE.parseState(profile)
    }

    override suspend fun listEvents(personaId: String, limit: Int): List<CityEvent> {
        // Rows that parseEvent turns into null are dropped, so the list can hold fewer than limit
        // events even when that many rows exist.
        return eventDao.listEvents(personaId, limit).mapNotNull {
            EventCodec.INSTANCE.parseEvent(it.eventType, it.eventFields, it.at, it.eventId)
        }
    }

    override suspend fun findEvent(personaId: String, eventId: String): CityEvent? {
        val event = eventDao.findEvent(personaId, eventId) ?: return null
        return EventCodec.INSTANCE.parseEvent(event.eventType, event.eventFields, event.at, event.eventId)
    }

    override suspend fun findLifetime(personaId: String): Long? {
        val profile = dao.getById(personaId) ?: return null
        // When her life state was last saved (her last tick); an unset time yields null, the same
        // as a missing row.
        return profile.lastUpdatedAt.takeIf { it > 0 }
    }

    override suspend fun listEventsLimited(personaId: String, limit: Int): List<CityEvent> {
        return eventDao.listEventsLimited(personaId, limit).mapNotNull {
            EventCodec.INSTANCE.parseEvent(it.eventType, it.eventFields, it.at, it.eventId)
        }
    }

    override suspend fun listEventsBetween(personaId: String, from: Long, to: Long, limit: Int): List<CityEvent> {
        return eventDao.listEventsBetween(personaId, from, to, limit).mapNotNull {
            EventCodec.INSTANCE.parseEvent(it.eventType, it.eventFields, it.at, it.eventId)
        }
    }

    override suspend fun saveSnapshot(personaId: String, state: Map<String, String>) {
        // 行可能尚不存在：先建空行，让后续 updateLifeState 能命中。
        if (dao.getById(personaId) == null) {
            // Without this row, updateLifeState would find nothing to update.
            dao.upsert(PersonaState(personaId))
        }
        // An absent key and a value that is not a whole number both fall back to 0, so "12.5" or
        // "abc" gives 0L for cash.
        val cash = state["lifeCash"]?.toLongOrNull() ?: 0L
        val savings = state["lifeSavings"]?.toLongOrNull() ?: 0L
        // Any given string, even an empty one, is stored unchecked; only absent keys take these
        // defaults.
        val presence = state["lifePresence"] ?: "IDLE"
        val positionAoi = state["lifePositionAoi"] ?: ""
        val needsJson = state["lifeNeedsJson"] ?: "{}"
        val assetsJson = state["lifeAssetsJson"] ?: "[]"
        val rngSeed = state["lifeRngSeed"]?.toLongOrNull() ?: 0L
        val goalsJson = state["lifeGoalsJson"] ?: "[]"
        // The current wall-clock time becomes lastUpdatedAt, which findLifetime returns.
        dao.updateLifeState(personaId, cash, savings, presence, positionAoi, needsJson, assetsJson, rngSeed, goalsJson, System.currentTimeMillis())
    }

    override suspend fun saveLifeSnapshot(personaId: String, state: LifeState, rngSeed: Long) {
        // 同 saveSnapshot：先确保行存在。
        if (dao.getById(personaId) == null) {
            dao.upsert(PersonaState(personaId))
        }
        // Fills the same columns as saveSnapshot, but from typed state: presence as its enum name,
        // needs from serializeState of the whole state, and goals together with retired goals and
        // promises.
        dao.updateLifeState(personaId,
            lifeCash = state.cash,
            lifeSavings = state.savings,
            lifePresence = state.presence.name,
            lifePositionAoi = state.positionAoi,
            lifeNeedsJson = GameStateJson.INSTANCE.serializeState(state),
            lifeAssetsJson = GameStateJson.INSTANCE.serializeAssets(state.assets),
            lifeRngSeed = rngSeed,
            lifeGoalsJson = GameStateJson.INSTANCE.serializeGoals(state.goals, state.retiredGoals, state.promises),
            lastUpdatedAt = System.currentTimeMillis(),
        )
    }

    override suspend fun listEventsByTime(personaId: String, from: Long, to: Long, limit: Int): List<CityEvent> {
        return eventDao.listEventsByTime(personaId, from, to, limit).mapNotNull { entity ->
            EventCodec.INSTANCE.parseEvent(entity.eventType, entity.eventFields, entity.at, entity.eventId)
        }
    }

    override suspend fun syncEvents(personaId: String, events: List<CityEvent>) {
        if (events.isEmpty()) return
        // Each event is encoded to type and fields here and encoded again for sending below.
        val rows = events.map { event ->
            EventRow(
                personaId = personaId,
                eventType = EventCodec.INSTANCE.eventType(event),
                eventFields = EventCodec.INSTANCE.eventFields(event),
                eventId = event.id,
                at = event.at,
            )
        }
        // All rows are written before anything is sent, so a missing channel or a send that throws
        // leaves them stored.
        eventDao.upsertEvents(rows)
        // 通过 MessageChannel 广播
        val session: MessageChannel = sessionProvider?.get() ?: return
        // Events go out one by one in list order; "sync:" events skipped below were still stored
        // above.
        for (event in events) {
            // 跳过 id 以 "sync:" 开头的事件
            if (event.id.startsWith("sync:")) continue
            val eventType = EventCodec.INSTANCE.eventType(event)
            val fields = EventCodec.INSTANCE.eventFields(event)
            // Carries the same type, fields and time as the stored row.
            session.send(personaId, eventType, fields, event.at)
        }
    }

    /**
     * 查最近 limit 条事件。
     */
    override suspend fun listRecentEvents(personaId: String, limit: Int): List<CityEvent> {
        return eventDao.listRecentEvents(personaId, limit).mapNotNull {
            EventCodec.INSTANCE.parseEvent(it.eventType, it.eventFields, it.at, it.eventId)
        }
    }

    override suspend fun latestEvent(personaId: String, eventType: String): CityEvent? {
        // Null means no row of this type exists or parseEvent could not decode it.
        val event = eventDao.latestEvent(personaId, eventType) ?: return null
        return EventCodec.INSTANCE.parseEvent(event.eventType, event.eventFields, event.at, event.eventId)
    }
}
