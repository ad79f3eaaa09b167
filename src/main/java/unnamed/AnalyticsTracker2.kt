package unnamed

/** Usage events, counted in the daily analytics stats. */
object AnalyticsTracker2 {
    fun trackPaymentStart(channel: String, productId: String, amount: String) {
        Analytics.recordStat("payment_start_$channel")
    }

    fun trackPaymentSuccess(channel: String, productId: String, amount: String) {
        Analytics.recordStat("payment_success_$channel")
    }
}
