package unnamed

import kotlinx.serialization.Serializable

/**
 * One message of an LLM conversation: role "system", "user", "assistant" or "tool". An assistant
 * message may carry the tool calls it made; a tool message answers the call named by toolCallId.
 */
@Serializable
data class LlmMessage(
    val role: String,
    val content: String? = null,
    val name: String? = null,
    val toolCalls: List<ToolCall>? = null,
    val toolCallId: String? = null,
)
