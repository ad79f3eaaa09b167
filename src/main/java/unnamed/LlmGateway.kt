package unnamed

import kotlinx.coroutines.flow.Flow

/** The one way the jobs call an LLM. */
interface LlmGateway {
    /** A reply the provider refused while its circuit breaker is open (finish reason "circuit_open"). */
    class CircuitOpenException : Exception("circuit open")

    /** Sends the messages and returns the whole reply (text, tool calls, finish reason, usage). */
    suspend fun chat(messages: List<LlmMessage>, config: AgentConfig): LlmResponse

    /**
     * Streams the reply: each value holds all text and tool calls so far, the last one is the
     * final response.
     */
    fun stream(messages: List<LlmMessage>, config: AgentConfig): Flow<LlmResponse>
}
