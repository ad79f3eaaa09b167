/*
 * Declares the settings contract. Reads come through settingsFlow, which emits AppSettings, and
 * writes go through setters. Most members are suspend functions, so callers invoke them from a
 * coroutine. getDslString, setDslString, updateSubscription and migrateLegacyData are plain
 * functions and can be called outside one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonObject

/**
 * The app settings: the settings DataStore, the encrypted API-key store and the DSL key-value
 * file. SettingsStore2 is the implementation.
 */
interface SettingsStore {
    val settingsFlow: Flow<AppSettings>

    suspend fun exportSettings(includeApiKeys: Boolean): JsonObject

    suspend fun setLlmConfig(provider: String, model: String, baseUrl: String)

    suspend fun updateAppearance(uiTheme: String?, userAvatarUri: String?, accentColor: Int?)

    suspend fun setApiKey(key: String, value: String)

    suspend fun importApiKeys(importedApiKeys: String)

    suspend fun setActivePersona(id: String)

    suspend fun setAgreedToTerms(agreed: Boolean)

    suspend fun setDarkMode(enabled: Boolean)

    suspend fun setThemeFollowSystem(enabled: Boolean)

    suspend fun setLegacyPersonaCount(count: Int)

    suspend fun setCreditPlanPoints(points: Int)

    /**
     * Sets plan points, top-up, plan id, expiry and sync time in one call, while
     * setCreditPlanPoints takes the plan points alone.
     */
    suspend fun setCreditState(planPoints: Int, topUp: Int, planId: String?, expiresAt: Long, syncedAt: Long)

    suspend fun setAgreedPrivacyVersion(version: Int)

    suspend fun setUseSelfHostedApi(enabled: Boolean)

    suspend fun setChatHistoryLimit(limit: Int)

    suspend fun setHasCompletedFirstLaunch(completed: Boolean)

    suspend fun isLifeContextEnabled(): Boolean

    suspend fun setBackupDirectoryUri(uri: String)

    /** Sets the user avatar and the global diary background; a null leaves that one as it is. */
    suspend fun setImageUris(userAvatarUri: String? = null, diaryBackgroundUri: String? = null)

    /**
     * The result is nullable, so callers must handle a key that has no value in the namespace.
     */
    fun getDslString(namespace: String, key: String): String?

    fun setDslString(namespace: String, key: String, value: String)

    fun updateSubscription(expiresAt: Long, productId: String)

    suspend fun getAccountPurgeStatus(): Pair<Boolean, Long>

    suspend fun markPendingAccountPurge(scheduledAtEpochSec: Long)

    suspend fun clearPendingAccountPurge()

    suspend fun clearAccountScopedCache()

    fun migrateLegacyData()
}
