package unnamed

/**
 * Builds the [AgentConfig] of one LLM call: each argument left null is filled from the stored
 * settings.
 */
interface LlmConfigResolver {
    suspend fun complete(
        settings: AppSettings? = null,
        provider: String? = null,
        model: String? = null,
        apiKey: String? = null,
        baseUrl: String? = null,
        temperature: Double? = null,
        tools: List<ApiTool>? = null,
        systemPrompt: String? = null,
        messages: List<LlmMessage>? = null,
        apiKeys: Map<String, String>? = null,
        maxTokens: Int? = null,
    ): AgentConfig
}
