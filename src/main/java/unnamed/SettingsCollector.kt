/*
 * Merges each settings snapshot that the store emits into the view model's UI state;
 * SettingsViewModel attaches it to the store's settings flow when it is built, so every emission
 * passes through applySettings. While the user has unsaved edits, only persona, theme fields and
 * loaded are refreshed, so those edits survive; otherwise every mirrored field is replaced.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SettingsCollector(
    private val viewModel: SettingsViewModel,
) : FlowCollector<AppSettings> {
    override suspend fun emit(value: AppSettings) {
        applySettings(value)
    }

    private suspend fun applySettings(d: AppSettings) {
        viewModel.uiState.update {
            if (it.userEdited) {
                it.copy(
                    activePersonaId = d.activePersonaId,
                    loaded = true,
                    accentColor = d.accentColor,
                    darkMode = d.darkMode,
                    themeFollowSystem = d.themeFollowSystem
                )
            } else {
                // A stored id such as "deepseek" is normalized and shows as "openai_compatible";
                // the voice key comes from the per-provider key map under "aliyun_qwen" and
                // defaults to empty.
                val provider = SettingsViewModel.normalizeProviderId(d.llmProvider)
                it.copy(
                    provider = provider,
                    apiKey = d.llmApiKey,
                    model = d.llmModel,
                    baseUrl = d.llmBaseUrl,
                    voiceApiKey = d.apiKeys["aliyun_qwen"] ?: "",
                    activePersonaId = d.activePersonaId,
                    userAvatarUri = d.userAvatarUri,
                    chatHistoryLimit = d.chatHistoryLimit,
                    loaded = true,
                    accentColor = d.accentColor,
                    darkMode = d.darkMode,
                    themeFollowSystem = d.themeFollowSystem,
                    useSelfHostedApi = d.useSelfHostedApi,
                )
            }
        }
    }
}
