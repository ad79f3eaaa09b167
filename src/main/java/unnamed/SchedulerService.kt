package unnamed

/**
 * The scheduled-message service the graph builds in AppModule.createSchedulerService: it holds the
 * task scheduler, the LLM gateway with its config resolver, and the persona name and seed lookups
 * (NameCacheMapper over the shared name cache, SeedLoader over the seed store). DailyPlanner takes
 * it as its gate.
 */
class SchedulerService(
    val scheduler: TaskScheduler,
    val llmGateway: LlmGateway,
    val configResolver: LlmConfigResolver,
    val nameLookup: NameCacheMapper,
    val seedLookup: SeedLoader,
) {
    /** The persona names the service knows (the shared name cache), by persona id. */
    fun getAll(): Map<String, String> =
        (nameLookup.nameCache as Map<*, *>).entries.associate { it.key.toString() to it.value.toString() }
}
