/*
 * Holds the editable settings screen state and writes it back to SettingsStore. On construction a
 * coroutine collects the store's settings flow through SettingsCollector, which fills uiState and
 * sets loaded. Most field setters only change uiState and mark it unsaved and user-edited, and
 * saveSettings then writes all fields to the store and clears those flags. Theme setters persist
 * at once through persistSettings, and setTrainingOptIn stores a local flag and pushes consent to
 * the backend.
 */
package unnamed

import androidx.lifecycle.ViewModel
import chat.anai.app.R
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

typealias SettingsUiState = SettingsViewModel.SettingsUiState

class SettingsViewModel(
    private val store: SettingsStore,
    private val authTokenProvider: AuthTokenProvider,
) : ViewModel() {
    /**
     * Internal and mutable so SettingsCollector can update it; outside code reads the read-only
     * stateFlow.
     */
    internal val uiState = MutableStateFlow(SettingsUiState())
    val stateFlow: StateFlow<SettingsUiState> = uiState.asStateFlow()

    init {
        // Collection runs in viewModelScope, so it ends when the view model is cleared.
        viewModelScope.launch {
            store.settingsFlow.collect(SettingsCollector(this@SettingsViewModel))
        }
    }

    /**
     * Runs in AppScope.scope instead of viewModelScope, so the write is not tied to this view
     * model's lifetime; the snapshot is taken once, so edits made during the save are not written
     * by this call.
     */
    fun saveSettings() {
        AppScope.scope.launch {
            val d = uiState.value
            // Before the first store emission uiState holds only constructor defaults, and saving
            // them would write defaults over the stored settings.
            if (!d.loaded) {
                AppLogger.debug("Xingang-Settings", "save() skipped: settings not loaded yet")
                return@launch
            }
            AppLogger.debug(
                "Xingang-Settings",
                "save() start: provider=${d.provider}, model=${d.model}"
            )
            runCatching {
                // The voice key goes under "aliyun_qwen", the same map key the collector reads it
                // from.
                store.setApiKey(d.provider, d.apiKey)
                // 单独保存语音 key
                store.setApiKey("aliyun_qwen", d.voiceApiKey)
                store.setLlmConfig(d.provider, d.model, d.baseUrl)
                store.updateAppearance(
                    uiTheme = null,
                    userAvatarUri = d.userAvatarUri,
                    accentColor = d.accentColor,
                )
                store.setDarkMode(d.darkMode)
                store.setThemeFollowSystem(d.themeFollowSystem)
                store.setChatHistoryLimit(d.chatHistoryLimit)
                store.setUseSelfHostedApi(d.useSelfHostedApi)
            }.onSuccess {
                // Clearing userEdited lets later store emissions overwrite every mirrored field
                // again.
                uiState.update { it.copy(saved = true, userEdited = false) }
                AppLogger.debug("Xingang-Settings", "save() success: model=${d.model}")
            }.onFailure {
                // Rethrows cancellation so runCatching does not swallow it.
                if (it is CancellationException) throw it
                AppLogger.error("Xingang-Settings", "save() failed", it)
            }
        }
    }

    /**
     * Only edits state; the avatar reaches the store through saveSettings or through
     * persistSettings, which also writes userAvatarUri.
     */
    fun setUserAvatarUri(value: String) {
        uiState.update { it.copy(userAvatarUri = value, saved = false, userEdited = true) }
    }

    /**
     * Theme setters leave saved and userEdited unchanged and persist immediately instead.
     */
    fun setAccentColor(value: Int) {
        uiState.update { it.copy(accentColor = value) }
        persistSettings()
    }

    fun setDarkMode(value: Boolean) {
        uiState.update { it.copy(darkMode = value) }
        persistSettings()
    }

    fun setThemeFollowSystem(value: Boolean) {
        uiState.update { it.copy(themeFollowSystem = value) }
        persistSettings()
    }

    /**
     * The local flag is written before the UI state; the backend call is made only when a token
     * exists, and runCatching discards any failure.
     */
    fun setTrainingOptIn(enabled: Boolean) {
        // 立即持久化本地开关
        TrainingOptInPrefs.setEnabled(enabled)
        // 同步更新 UI 状态
        uiState.update { it.copy(trainingOptIn = enabled) }
        // 推送到后端
        viewModelScope.launch {
            runCatching {
                val token = authTokenProvider.getToken()
                if (token != null) {
                    TrainingApi().updateConsent(ApiEndpoints.baseUrl, token, enabled)
                }
            }
        }
    }

    /**
     * Reads uiState when the coroutine runs and writes only appearance, dark mode and
     * follow-system, never the LLM fields.
     */
    private fun persistSettings() {
        viewModelScope.launch {
            val d = uiState.value
            store.updateAppearance(
                uiTheme = null,
                userAvatarUri = d.userAvatarUri,
                accentColor = d.accentColor,
            )
            store.setDarkMode(d.darkMode)
            store.setThemeFollowSystem(d.themeFollowSystem)
        }
    }

    /**
     * Reads the stored snapshot to take the key saved for the new provider, falling back to
     * llmApiKey, and resets the model to the provider default, or to empty for an unknown id.
     */
    fun setProvider(value: String) {
        viewModelScope.launch {
            val d = store.settingsFlow.first()
            val meta = providerMetas[value]
            uiState.update {
                it.copy(
                    provider = value,
                    model = meta?.defaultModel ?: "",
                    baseUrl = when {
                        // Example: choosing "anthropic" (showBaseUrl false) gives its fixed base
                        // URL; choosing "openai_compatible" keeps a non-blank base URL, or else
                        // uses its default, which is empty.
                        meta == null -> ""
                        meta.showBaseUrl && it.baseUrl.isBlank() -> meta.defaultBaseUrl
                        meta.showBaseUrl -> it.baseUrl
                        else -> meta.defaultBaseUrl
                    },
                    apiKey = d.apiKeys[value] ?: d.llmApiKey,
                    saved = false,
                    userEdited = true
                )
            }
        }
    }

    /**
     * These setters mark state unsaved and user-edited, so store emissions stop overwriting these
     * fields until a successful save.
     */
    fun setApiKey(value: String) = uiState.update { it.copy(apiKey = value, saved = false, userEdited = true) }
    fun setModel(value: String) = uiState.update { it.copy(model = value, saved = false, userEdited = true) }
    fun setBaseUrl(value: String) = uiState.update { it.copy(baseUrl = value, saved = false, userEdited = true) }
    fun setVoiceApiKey(value: String) = uiState.update { it.copy(voiceApiKey = value, saved = false, userEdited = true) }
    fun setChatHistoryLimit(value: Int) = uiState.update { it.copy(chatHistoryLimit = value, saved = false, userEdited = true) }
    fun setUseSelfHostedApi(value: Boolean) = uiState.update { it.copy(useSelfHostedApi = value, saved = false, userEdited = true) }

    /**
     * showBaseUrl decides whether setProvider keeps the user's base URL or replaces it with
     * defaultBaseUrl.
     */
    data class ProviderMeta(
        val id: String,
        @param:StringRes val label: Int,
        val defaultBaseUrl: String,
        val defaultModel: String,
        val models: List<String>,
        val showBaseUrl: Boolean = false,
        @param:StringRes val docHint: Int = 0,
        val presetModels: Boolean = true,
    )

    /**
     * normalizeProviderId maps the four ids in openAiCompatibleIds to "openai_compatible" and
     * returns any other id unchanged, e.g. "anthropic".
     */
    companion object {
        /** 将独立 provider id 归一为 openai_compatible */
        fun normalizeProviderId(id: String): String =
            if (id in openAiCompatibleIds) "openai_compatible" else id

        private val openAiCompatibleIds = setOf("zhipu", "deepseek", "moonshot", "aliyun_qwen")

        /**
         * Keyed by provider id; buildMap keeps insertion order, so providerIds lists
         * "openai_compatible" before "anthropic".
         */
        val providerMetas = buildMap {
            put(
                "openai_compatible", ProviderMeta(
                    id = "openai_compatible",
                    label = R.string.openAiLabel,
                    defaultBaseUrl = "",
                    defaultModel = "gpt-5",
                    models = listOf(
                        "gpt-5",
                        "deepseek-v4-pro",
                        "deepseek-v4-flash",
                        "glm-5.2",
                        "glm-5.1",
                        "glm-5",
                        "glm-5-turbo",
                        "kimi-k2.7",
                        "kimi-k2.6",
                        "qwen3-max",
                        "qwen3.7-max",
                        "qwen3.7-plus",
                    ),
                    showBaseUrl = true,
                    docHint = R.string.openAiDocHint,
                    presetModels = false,
                )
            )
            put(
                "anthropic", ProviderMeta(
                    id = "anthropic",
                    label = R.string.anthropicLabel,
                    defaultBaseUrl = "https://api.anthropic.com/v1",
                    defaultModel = "claude-sonnet-4-6",
                    models = listOf(
                        "claude-sonnet-4-6",
                        "claude-opus-4-6",
                        "claude-sonnet-4-5-20250929",
                        "claude-opus-4-1-20250805",
                    ),
                    docHint = R.string.anthropicDocHint,
                )
            )
        }

        val providerIds = providerMetas.keys.toList()
    }

    /**
     * Defaults apply until the collector loads the stored values; trainingOptIn is read from
     * TrainingOptInPrefs only when a state is built without that argument, and copy keeps the
     * existing value.
     */
    data class SettingsUiState(
        val provider: String = "openai_compatible",
        val apiKey: String = "",
        val model: String = "gpt-5",
        val baseUrl: String = "",
        val voiceApiKey: String = "",
        val activePersonaId: String = "default",
        val userAvatarUri: String = "",
        val chatHistoryLimit: Int = 20,
        val saved: Boolean = false,
        val userEdited: Boolean = false,
        val loaded: Boolean = false,
        val accentColor: Int = -2,
        val darkMode: Boolean = false,
        val themeFollowSystem: Boolean = false,
        val useSelfHostedApi: Boolean = false,
        val trainingOptIn: Boolean = TrainingOptInPrefs.isEnabled(),
    )
}
