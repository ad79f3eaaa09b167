/*
 * Converts each preferences snapshot into one AppSettings and emits it to the downstream
 * collector. Every entry is reread by key name through the SettingsStore2 helpers, each with its
 * own fallback. API keys are loaded from the store separately, and the active provider's key is
 * picked out of them. Two fields are derived rather than copied: the accent colour and the terms
 * agreement.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PreferencesMapper(
    private val collector: FlowCollector<AppSettings>,
    private val store: SettingsStore2
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Keys are turned into their string names so the read helpers can look entries up by name;
        // if two entries share a name, only the last one is kept.
        val p = value.asMap().mapKeys { it.key.name }
        // The provider is read first because it chooses which entry of the API key map becomes
        // llmApiKey.
        val llmProvider = SettingsStore2.readString(p, SettingsStore2.llmProvider, "deepseek")
        // API keys are loaded from the store on every snapshot rather than read from p.
        val apiKeys = store.loadApiKeys()
        // A provider with no entry in the map gets an empty key instead of null.
        val llmApiKey = apiKeys[llmProvider].orEmpty()
        // Arguments are bound by position, so a misplaced read of the same type still compiles and
        // fills the wrong field; for example, swapping the two URI reads would go unnoticed. Two
        // specific stored accent colour values are replaced by the 0xFFFFFFFE fallback, and any
        // other value passes through unchanged. agreedToTerms is true only when the stored flag is
        // true and agreedPrivacyVersion equals 1, so a stored flag of true with version 0 yields
        // false.
        collector.emit(
            AppSettings(
                // AppSettings is a Java class, so its arguments are given in order.
                llmProvider, // llmProvider
                llmApiKey, // llmApiKey
                SettingsStore2.readString(p, SettingsStore2.llmModel, "deepseek-v4-pro"), // llmModel
                SettingsStore2.readString(p, SettingsStore2.llmBaseUrl, "https://api.deepseek.com/v1"), // llmBaseUrl
                SettingsStore2.readString(p, SettingsStore2.activePersonaId, "default"), // activePersonaId
                apiKeys, // apiKeys
                SettingsStore2.readString(p, SettingsStore2.userAvatarUri, ""), // userAvatarUri
                SettingsStore2.readString(p, SettingsStore2.diaryBackgroundUri, ""), // diaryBackgroundUri
                SettingsStore2.readInt(p, SettingsStore2.chatHistoryLimit, 20), // chatHistoryLimit
                SettingsStore2.readInt(p, SettingsStore2.accentColor, 0xFFFFFFFE.toInt()).let { raw ->
                    if (raw == -10589486 || raw == -2842518) 0xFFFFFFFE.toInt() else raw
                }, // accentColor
                SettingsStore2.readBoolean(p, SettingsStore2.darkMode, false), // darkMode
                SettingsStore2.readBoolean(p, SettingsStore2.themeFollowSystem, false), // themeFollowSystem
                SettingsStore2.readString(p, SettingsStore2.uiTheme, "mech"), // uiTheme
                SettingsStore2.readString(p, SettingsStore2.skipVersion, ""), // skipVersion
                SettingsStore2.readLong(p, SettingsStore2.subscriptionExpiresAt, 0L), // subscriptionExpiresAt
                SettingsStore2.readString(p, SettingsStore2.subscriptionProductId, ""), // subscriptionProductId
                SettingsStore2.readLong(p, SettingsStore2.subscriptionLastSyncAt, 0L), // subscriptionLastSyncAt
                SettingsStore2.readInt(p, SettingsStore2.legacyPersonaCount, -1), // legacyPersonaCount
                SettingsStore2.readBoolean(p, SettingsStore2.agreedToTerms, false) &&
                        SettingsStore2.readInt(p, SettingsStore2.agreedPrivacyVersion, 0) == 1, // agreedToTerms
                SettingsStore2.readInt(p, SettingsStore2.creditPlanPoints, 0), // creditPlanPoints
                SettingsStore2.readInt(p, SettingsStore2.creditTopUpPoints, 0), // creditTopUpPoints
                SettingsStore2.readString(p, SettingsStore2.creditPlanId, ""), // creditPlanId
                SettingsStore2.readLong(p, SettingsStore2.creditPlanExpiresAt, 0L), // creditPlanExpiresAt
                SettingsStore2.readLong(p, SettingsStore2.creditLastSyncAt, 0L), // creditLastSyncAt
                SettingsStore2.readBoolean(p, SettingsStore2.useSelfHostedApi, false), // useSelfHostedApi
                SettingsStore2.readFloat(p, SettingsStore2.safetyPornThreshold, 0.55f), // safetyPornThreshold
                SettingsStore2.readFloat(p, SettingsStore2.safetyPoliticThreshold, 0.65f), // safetyPoliticThreshold
                SettingsStore2.readFloat(p, SettingsStore2.safetyViolenceThreshold, 0.60f), // safetyViolenceThreshold
                SettingsStore2.readBoolean(p, SettingsStore2.hasCompletedFirstLaunch, false), // hasCompletedFirstLaunch
                SettingsStore2.readString(p, SettingsStore2.backupDirectoryUri, ""), // backupDirectoryUri
                SettingsStore2.readBoolean(p, SettingsStore2.lifeContextEnabled, true), // lifeContextEnabled
            ),
        )
    }
}
