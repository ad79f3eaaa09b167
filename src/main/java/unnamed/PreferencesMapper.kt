package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferencesMapper(
    private val collector: FlowCollector<AppSettings>,
    private val store: SettingsStore2
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Keys are reduced to their names so the read helpers below can look them up by string.
        val p = value.asMap().mapKeys { it.key.name }
        val llmProvider = p.readStringPref(keys.llmProvider, "deepseek")
        // API keys come from the store rather than this snapshot. A provider with no entry gets an
        // empty key.
        val apiKeys = store.getApiKeys()
        val llmApiKey = apiKeys[llmProvider].orEmpty()
        collector.emit(
            AppSettings(
                llmProvider = llmProvider,
                llmApiKey = llmApiKey,
                llmModel = p.readStringPref(keys.llmModel, "deepseek-v4-pro"),
                llmBaseUrl = p.readStringPref(keys.llmBaseUrl, "https://api.deepseek.com/v1"),
                activePersonaId = p.readStringPref(keys.activePersonaId, "default"),
                apiKeys = apiKeys,
                userAvatarUri = p.readStringPref(keys.userAvatarUri, ""),
                diaryBackgroundUri = p.readStringPref(keys.diaryBackgroundUri, ""),
                chatHistoryLimit = p.readIntPref(keys.chatHistoryLimit, 20),
                skipVersion = p.readStringPref(keys.skipVersion, ""),
                accentColor = p.readIntPref(keys.accentColor, 0xFFFFFFFE.toInt()).let { raw ->
                    if (raw == -10589486 || raw == -2842518) 0xFFFFFFFE.toInt() else raw
                },
                darkMode = p.readBoolPref(keys.darkMode, false),
                themeFollowSystem = p.readBoolPref(keys.themeFollowSystem, false),
                uiTheme = p.readStringPref(keys.uiTheme, "mech"),
                subscriptionExpiresAt = p.readLongPref(keys.subscriptionExpiresAt, 0L),
                subscriptionProductId = p.readStringPref(keys.subscriptionProductId, ""),
                subscriptionLastSyncAt = p.readLongPref(keys.subscriptionLastSyncAt, 0L),
                legacyPersonaCount = p.readIntPref(keys.legacyPersonaCount, -1),
                agreedToTerms = p.readBoolPref(keys.agreedToTerms, false) &&
                        p.readIntPref(keys.agreedPrivacyVersion, 0) == 1,
                creditPlanPoints = p.readIntPref(keys.creditPlanPoints, 0),
                creditTopUpPoints = p.readIntPref(keys.creditTopUpPoints, 0),
                creditPlanId = p.readStringPref(keys.creditPlanId, ""),
                creditPlanExpiresAt = p.readLongPref(keys.creditPlanExpiresAt, 0L),
                creditLastSyncAt = p.readLongPref(keys.creditLastSyncAt, 0L),
                useSelfHostedApi = p.readBoolPref(keys.useSelfHostedApi, false),
                safetyPornThreshold = p.readFloatPref(keys.safetyPornThreshold, 0.55f),
                safetyPoliticThreshold = p.readFloatPref(keys.safetyPoliticThreshold, 0.65f),
                safetyViolenceThreshold = p.readFloatPref(keys.safetyViolenceThreshold, 0.60f),
                hasCompletedFirstLaunch = p.readBoolPref(keys.hasCompletedFirstLaunch, false),
                backupDirectoryUri = p.readStringPref(keys.backupDirectoryUri, ""),
            ),
        )
    }
}
