package unnamed

/** ChatComponent's default PersonaSeedStore: seeds kept in memory for the component's lifetime. */
class InMemoryPersonaSeedStore : PersonaSeedStore {
    private val seeds = java.util.concurrent.ConcurrentHashMap<String, PersonaSeed>()

    override fun put(key: String, data: PersonaSeed) {
        seeds[key] = data
    }

    override fun get(key: String): PersonaSeed? = seeds[key]

    override fun remove(key: String) {
        seeds.remove(key)
    }
}
