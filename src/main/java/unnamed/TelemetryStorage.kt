package unnamed

/** Persisted usage counters, route flags and the hashed install id (TelemetryStore keeps them in preferences). */
interface TelemetryStorage {
    fun getCounters(): Map<String, Long>

    fun saveCounters(counters: Map<String, Long>)

    fun getRouteFlags(): Set<String>

    fun setRouteFlags(flags: Set<String>)

    fun getDeviceIdHash(): String
}
