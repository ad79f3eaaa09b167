package unnamed

/** Takes the points a metered feature used, so the balance shown drops at once. */
interface CreditUsageRecorder {
    fun recordUsage(feature: CreditPolicy.Feature, points: Int, detail: String)
}
