/*
 * Builds an AgentConfig for one LLM call by filling each null argument from stored settings, then
 * stripping whitespace and line breaks from the base URL and key. Settings come from the argument
 * or the store, and the base URL suffix decides where the key comes from.
 */
package unnamed

import kotlinx.coroutines.flow.first

/**
 * Resolves an [AgentConfig] from explicit arguments plus persisted settings.
 * Base URLs ending in "/api/llm" take their API key from the auth-token provider
 * when no explicit key is given.
 */
class ResolveLlmConfig internal constructor(
    private val settingsStore: SettingsStore,
    private val resolveBaseUrl: ResolveBaseUrl,
    private val authTokenProvider: AuthTokenProvider,
) : LlmConfigResolver {

    override suspend fun complete(
        settings: AppSettings?,
        provider: String?,
        model: String?,
        apiKey: String?,
        baseUrl: String?,
        temperature: Double?,
        tools: List<ApiTool>?,
        systemPrompt: String?,
        messages: List<LlmMessage>?,
        apiKeys: Map<String, String>?,
        maxTokens: Int?,
    ): AgentConfig {
        // Only the first emitted settings value is read, so the call suspends until the store
        // emits once.
        val s = settings ?: settingsStore.settingsFlow.first()
        val resolvedProvider = provider ?: s.llmProvider
        val resolvedModel = model ?: s.llmModel
        val resolvedBaseUrl = baseUrl ?: resolveBaseUrl(s.llmBaseUrl, resolvedProvider)
        // Line breaks are removed anywhere in the string, not just at the ends, so a pasted URL
        // with a stray newline still passes the suffix test below.
        val normalizedBaseUrl = resolvedBaseUrl.trim().replace("\n", "").replace("\r", "")
        val isAuthTokenRoute = normalizedBaseUrl.endsWith("/api/llm", ignoreCase = true)

        // An explicit key always wins. Otherwise an auth-token route uses the provider token, or
        // empty if that is null. Any other URL uses the provider's entry in the stored apiKeys,
        // falling back to the single stored key.
        val resolvedApiKey = when {
            apiKey != null -> apiKey.trim().replace("\n", "").replace("\r", "")
            isAuthTokenRoute -> authTokenProvider.getToken().orEmpty().trim().replace("\n", "").replace("\r", "")
            else ->
                (s.apiKeys[resolvedProvider] ?: s.llmApiKey).trim().replace("\n", "").replace("\r", "")
        }

        // The prefix check ignores case. A model name starting with either listed prefix gets 1.0,
        // and every other model gets 0.85.
        val resolvedTemperature = temperature ?: run {
            val lower = resolvedModel.lowercase()
            when {
                lower.startsWith("kimi-k2.6") -> 1.0
                lower.startsWith("kimi-k2.5") -> 1.0
                else -> 0.85
            }
        }

        // The apiKeys passed to the config is the caller's map, not the stored map used above.
        return AgentConfig(
            provider = resolvedProvider,
            model = resolvedModel,
            apiKey = resolvedApiKey,
            baseUrl = normalizedBaseUrl,
            temperature = resolvedTemperature,
            maxTokens = maxTokens,
            tools = tools,
            systemPrompt = systemPrompt,
            apiKeys = apiKeys,
            messages = messages,
        )
    }
}
