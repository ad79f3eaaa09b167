package unnamed

import kotlinx.coroutines.flow.first

/**
 * The base URL of the LLM calls. Unless the user chose their own API in Settings, calls go to the
 * own backend's LLM proxy (<backend>/api/llm, keyed by the sign-in token); with their own API the
 * configured URL is used, or the provider's default when none is set.
 */
class ResolveBaseUrl(
    private val settingsStore: SettingsStore,
    private val providerDefaults: ProviderDefaults,
) {
    suspend operator fun invoke(baseUrl: String, provider: String): String {
        if (!settingsStore.settingsFlow.first().useSelfHostedApi) {
            return "${ApiEndpoints.INSTANCE.baseUrl}/api/llm"
        }
        return baseUrl.trim().ifEmpty { providerDefaults.baseUrl(provider) }
    }
}
