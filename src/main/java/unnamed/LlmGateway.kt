package unnamed

import kotlinx.coroutines.flow.Flow

/** The one way the jobs call an LLM. */
interface LlmGateway {
    /** Sends the messages and returns the whole reply (text, tool calls, finish reason, usage). */
    suspend fun chat(messages: List<LlmMessage>, config: AgentConfig): LlmResponse

    /**
     * Streams the reply: each value holds all text and tool calls so far, the last one is the
     * final response.
     */
    fun stream(messages: List<LlmMessage>, config: AgentConfig): Flow<LlmResponse>
}
