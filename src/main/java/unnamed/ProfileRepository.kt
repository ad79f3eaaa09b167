package unnamed

/**
 * The persona's simulated life as stored: her life state (persona_states) and her life events
 * (life_events). ProfileRepositoryImpl is the implementation; the graph binds it as the life
 * repository.
 */
interface ProfileRepository {
    suspend fun findProfile(personaId: String): LifeState?

    suspend fun listEvents(personaId: String, limit: Int): List<CityEvent>

    suspend fun findEvent(personaId: String, eventId: String): CityEvent?

    suspend fun findLifetime(personaId: String): Long?

    suspend fun listEventsLimited(personaId: String, limit: Int): List<CityEvent>

    suspend fun listEventsBetween(personaId: String, from: Long, to: Long, limit: Int): List<CityEvent>

    suspend fun saveSnapshot(personaId: String, state: Map<String, String>)

    suspend fun saveLifeSnapshot(personaId: String, state: LifeState, rngSeed: Long)

    suspend fun listEventsByTime(personaId: String, from: Long, to: Long, limit: Int): List<CityEvent>

    suspend fun syncEvents(personaId: String, events: List<CityEvent>)

    suspend fun listRecentEvents(personaId: String, limit: Int): List<CityEvent>

    /** Her newest event of one type ("StatusNote", "MoodNote": EventCodec's type names), or null. */
    suspend fun latestEvent(personaId: String, eventType: String): CityEvent?
}
