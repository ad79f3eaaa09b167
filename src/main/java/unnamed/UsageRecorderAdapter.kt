package unnamed

/** Passes the token usage of each LLM call to the account as points (see [CreditPolicy]). */
class UsageRecorderAdapter(private val recorder: CreditUsageRecorder) : UsageRecorder {
    override fun record(config: AgentConfig, response: LlmResponse) {
        val points = CreditPolicy.Feature.forTokens(response.totalTokens)
        recorder.recordUsage(
            CreditPolicy.Feature.LLM_ASSIST,
            points,
            "model=${config.model} purpose=${config.purpose} tokens=${response.totalTokens}",
        )
    }
}
