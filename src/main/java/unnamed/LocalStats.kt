package unnamed

/**
 * Figures read from the device at sync time and sent beside the recorded counts: the Application
 * reads them from the graph's StatsSource (UserStatsRepository's memory, diary and life totals).
 */
interface LocalStats {
    suspend fun read(): Map<String, Double>
}
