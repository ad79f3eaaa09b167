package unnamed

/**
 * The settings of one LLM call: provider, model, key and base URL, sampling, the tools offered
 * and the reply format asked for, and why the call is made (purpose, which also picks the request
 * timeout).
 */
data class AgentConfig(
    val provider: String,
    val model: String,
    val apiKey: String,
    val baseUrl: String,
    val temperature: Double = 0.85,
    val maxTokens: Int? = null,
    val tools: List<ApiTool>? = null,
    val systemPrompt: String? = null,
    val apiKeys: Map<String, String>? = null,
    val messages: List<LlmMessage>? = null,
    val purpose: String? = null,
    val toolChoice: String? = null,
    val responseFormat: Map<String, String>? = null,
)
