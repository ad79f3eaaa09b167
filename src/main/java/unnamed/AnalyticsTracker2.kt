package unnamed

/** Usage events, counted in the daily analytics stats. */
object AnalyticsTracker2 {
    fun trackPaymentStart(channel: String, productId: String, amount: String) {
        Analytics.recordStat("payment_start_$channel")
    }

    fun trackPaymentSuccess(channel: String, productId: String, amount: String) {
        Analytics.recordStat("payment_success_$channel")
    }

    fun trackWeeklyReportGenerated(personaId: String) {
        Analytics.recordStat("weekly_report_generated")
    }

    /** A voice sample was cloned and applied. */
    fun markProcessed() {
        Analytics.recordStat("voice_clone_processed")
    }

    /** The time from a chat request to its first streamed text. */
    fun recordFirstChunkLatency(latencyMs: Long) {
        Analytics.recordStat("chat_first_chunk")
    }

    fun trackTap() {
        Analytics.recordStat("live2d_tap")
    }
}
