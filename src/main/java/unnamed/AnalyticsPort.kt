package unnamed

/** Where [AnalyticsTracker3] sends its events. */
interface AnalyticsPort {
    fun track(name: String, properties: Map<String, Any?>)

    companion object instance {
        /** Counts each event in [Analytics]' stats; Analytics keeps only the keys it allows. */
        val default: AnalyticsPort = object : AnalyticsPort {
            override fun track(name: String, properties: Map<String, Any?>) {
                Analytics.recordStat(name)
            }
        }
    }
}
