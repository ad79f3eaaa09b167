package unnamed

/** The log of a persona's intimacy changes (intimacy_events); IntimacyEventRepositoryImpl is the implementation. */
interface IntimacyEventRepository {
    /** Records one intimacy change. */
    suspend fun process(event: IntimacyEvent)
}
