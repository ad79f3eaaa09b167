package unnamed

/** Usage figures read from the local database (UserStatsRepository); the graph exposes it to the app. */
interface StatsSource {
    suspend fun loadStats(): Map<String, Any>
}
