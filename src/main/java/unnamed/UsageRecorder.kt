package unnamed

/** Takes the token usage of each finished LLM call. */
interface UsageRecorder {
    fun record(config: AgentConfig, response: LlmResponse)
}
