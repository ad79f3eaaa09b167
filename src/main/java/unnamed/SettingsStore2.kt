/*
 * Keeps app settings in a Preferences DataStore reached through settingsDataStore(context), and
 * provider API keys in a separate SharedPreferences built by EncryptedPrefsFactory. Each writer
 * runs one DataStore edit, either inline or through a transform object. Readers take a single
 * snapshot with data.first(), and several of them return a default instead of throwing.
 * settingsFlow wraps the DataStore stream in PreferencesFlow and shares it on externalScope.
 * Export and import carry both stores through one JSON object, where API keys appear as
 * "llm_api_key_" plus the provider name, and the companion's name sets decide which imported names
 * are skipped and how their values are typed.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Implements SettingsStore. externalScope hosts the shared settings flow and the fire-and-forget
 * writes in updateSubscription and migrateLegacyData, so that work is not tied to the caller's
 * coroutine.
 */
class SettingsStore2(
    private val context: Context,
    private val externalScope: CoroutineScope = AppScope.scope,
) : SettingsStore {

    /**
     * The factory is called only on the first read of sharedPrefs, so constructing this class does
     * not touch the key file. Kotlin's lazy is synchronized by default, so concurrent first reads
     * still create one instance.
     */
    private val sharedPrefsLazy = lazy {
        EncryptedPrefsFactory.create(context, "anai_api_keys_encrypted", EncryptedPrefsFactory.Fallback.IN_MEMORY, true)
    }
    private val sharedPrefs: SharedPreferences get() = sharedPrefsLazy.value

    /**
     * WhileSubscribed(5_000) keeps the upstream collection alive for five seconds after the last
     * subscriber leaves, and replay = 1 hands each new subscriber the latest value at once.
     */
    override val settingsFlow = PreferencesFlow(settingsDataStore(context).data, this)
        .shareIn(externalScope, SharingStarted.WhileSubscribed(5_000), replay = 1)

    /**
     * Works from one snapshot, so settings changed while the export runs are not included.
     */
    override suspend fun exportSettings(includeApiKeys: Boolean): JsonObject {
        val prefs = settingsDataStore(context).data.first()
        val values = LinkedHashMap<String, Any?>()
        for ((key, value) in prefs.asMap()) {
            // Pending purge state is never exported; stored API keys only when asked for
            if (!includeApiKeys && key.name.startsWith("llm_api_key_") ||
                key.name == SettingsStore2.Companion.pendingAccountPurge.name ||
                key.name == SettingsStore2.Companion.purgeScheduledAt.name
            ) {
                // Because && binds tighter than ||, the two purge keys are skipped whatever
                // includeApiKeys is, while the "llm_api_key_" test applies only when
                // includeApiKeys is false.
                continue
            }
            values[key.name] = value
        }
        // Stored keys are added after the DataStore pass, so a DataStore entry with the same name
        // is overwritten by the key store's value and keeps its first position in the
        // LinkedHashMap. For example, provider "x" is exported as "llm_api_key_x".
        if (includeApiKeys) {
            for ((provider, apiKey) in loadApiKeys()) {
                values["llm_api_key_$provider"] = apiKey
            }
        }
        return mapToJsonObject(values)
    }

    override suspend fun setLlmConfig(
        provider: String,
        model: String,
        baseUrl: String,
    ) {
        // The three values go to SetTrimmedStrings inside a single edit, so they are committed
        // together or not at all.
        settingsDataStore(context).edit(SetTrimmedStrings(provider, model, baseUrl))
    }

    override suspend fun updateAppearance(
        uiTheme: String?,
        userAvatarUri: String?,
        accentColor: Int?,
    ) {
        // A null argument removes the stored key instead of leaving the old value, and all three
        // changes land in one atomic edit.
        settingsDataStore(context).edit { prefs ->
            if (uiTheme != null) prefs[SettingsStore2.Companion.uiTheme] = uiTheme
            else prefs.remove(SettingsStore2.Companion.uiTheme)
            if (userAvatarUri != null) prefs[SettingsStore2.Companion.userAvatarUri] = userAvatarUri
            else prefs.remove(SettingsStore2.Companion.userAvatarUri)
            if (accentColor != null) prefs[SettingsStore2.Companion.accentColor] = accentColor
            else prefs.remove(SettingsStore2.Companion.accentColor)
        }
    }

    override suspend fun setApiKey(
        key: String,
        value: String,
    ) {
        // Trims the value and drops every CR and LF, including ones in the middle, so " ab\ncd "
        // is stored as "abcd".
        val sanitized = value.trim().replace("\n", "").replace("\r", "")
        // commit = true writes synchronously, hence the switch to Dispatchers.IO; the call returns
        // only after the write has finished.
        withContext(Dispatchers.IO) { sharedPrefs.edit(commit = true) { putString(key, sanitized) } }
        // Only the key name is logged, never the value.
        AppLogger.debug("Corvin-Key", "updateApiKey: provider=$key")
    }

    override suspend fun importApiKeys(importedApiKeys: String) {
        // Malformed JSON, or JSON whose top level is not an object, ends the import with nothing
        // changed.
        val keys = try {
            // Strip a leading UTF-8 BOM before parsing
            JSON_LENIENT.parseToJsonElement(importedApiKeys.removePrefix("\uFEFF")).let { it as? JsonObject }
        } catch (ignored: Exception) { null } ?: return
        // API keys found in the import are collected here and written to the key store afterwards
        val seenKeys = LinkedHashMap<String, String>()
        // All settings from the file land in one edit. If that edit throws, the method stops
        // before any API key is written.
        settingsDataStore(context).edit { prefs ->
            for ((name, element) in keys) {
                // Objects and arrays are skipped.
                val primitive = element as? JsonPrimitive ?: continue
                // Account, credit, subscription and purge state come from the account itself, not from a settings file
                if (name in accountStateKeyNames) continue
                // Branch order decides the stored type: the API key prefix wins, then the int,
                // long and float name sets, then any quoted string, and last a boolean. For
                // {"chat_history_limit": 20} the int branch stores 20. For an unlisted name
                // holding a bare number, booleanOrNull gives null, so nothing is stored.
                when {
                    // The value is kept as its text content, and only the part after the prefix is
                    // kept as the provider.
                    name.startsWith("llm_api_key_") -> seenKeys[name.removePrefix("llm_api_key_")] = primitive.content
                    // A value that does not parse as the listed type is dropped, and the value
                    // already stored stays.
                    name in intKeyNames -> primitive.intOrNull?.let { prefs[intPreferencesKey(name)] = it }
                    name in longKeyNames -> primitive.longOrNull?.let { prefs[longPreferencesKey(name)] = it }
                    name in floatKeyNames -> primitive.floatOrNull?.let { prefs[floatPreferencesKey(name)] = it }
                    primitive.isString -> prefs[stringPreferencesKey(name)] = primitive.content
                    else -> primitive.booleanOrNull?.let { prefs[booleanPreferencesKey(name)] = it }
                }
            }
        }
        // Keys are written one at a time after the settings edit. setApiKey sanitizes and commits
        // each one, under the bare provider name.
        seenKeys.forEach { (key, value) -> setApiKey(key, value) }
    }

    override suspend fun setActivePersona(id: String) {
        AppLogger.debug("SettingsStore", "setActivePersona: $id")
        settingsDataStore(context).edit { prefs ->
            prefs[SettingsStore2.Companion.activePersonaId] = id
        }
        AppLogger.debug("SettingsStore", "setActivePersona done: $id")
    }

    override suspend fun setAgreedToTerms(agreed: Boolean) {
        settingsDataStore(context).edit { prefs ->
            prefs[SettingsStore2.Companion.agreedToTerms] = agreed
        }
        // A refusal only stores false; hasCompletedFirstLaunch keeps whatever it held.
        if (!agreed) return
        // Acceptance also marks the first launch as done, in a second edit. If that edit fails,
        // agreedToTerms is already saved as true.
        settingsDataStore(context).edit { prefs ->
            prefs[SettingsStore2.Companion.hasCompletedFirstLaunch] = true
        }
    }

    override suspend fun setDarkMode(enabled: Boolean) {
        settingsDataStore(context).edit { prefs -> prefs[SettingsStore2.Companion.darkMode] = enabled }
    }

    override suspend fun setThemeFollowSystem(enabled: Boolean) {
        settingsDataStore(context).edit(SetOtherFlag(enabled))
    }

    override suspend fun setLegacyPersonaCount(count: Int) {
        settingsDataStore(context).edit { prefs -> prefs[SettingsStore2.Companion.legacyPersonaCount] = count }
    }

    override suspend fun setCreditPlanPoints(points: Int) {
        // Zero or negative points clear the key instead of being stored.
        settingsDataStore(context).edit { prefs ->
            if (points > 0) prefs[SettingsStore2.Companion.creditPlanPoints] = points
            else prefs.remove(SettingsStore2.Companion.creditPlanPoints)
        }
    }

    override suspend fun setCreditState(
        planPoints: Int,
        topUp: Int,
        planId: String?,
        expiresAt: Long,
        syncedAt: Long,
    ) {
        // Points, top-up and plan id are cleared when they are zero, negative or blank. A
        // non-positive expiresAt or syncedAt leaves the stored timestamp untouched. For example,
        // (0, 50, "", 0, 42) removes the plan points and plan id, sets top-up to 50, keeps the old
        // expiry and sets the sync time to 42.
        settingsDataStore(context).edit { prefs ->
            if (planPoints > 0) prefs[SettingsStore2.Companion.creditPlanPoints] = planPoints
            else prefs.remove(SettingsStore2.Companion.creditPlanPoints)
            if (topUp > 0) prefs[SettingsStore2.Companion.creditTopUpPoints] = topUp
            else prefs.remove(SettingsStore2.Companion.creditTopUpPoints)
            if (planId.isNullOrBlank()) prefs.remove(SettingsStore2.Companion.creditPlanId)
            else prefs[SettingsStore2.Companion.creditPlanId] = planId
            if (expiresAt > 0) prefs[SettingsStore2.Companion.creditPlanExpiresAt] = expiresAt
            if (syncedAt > 0) prefs[SettingsStore2.Companion.creditLastSyncAt] = syncedAt
        }
    }

    override suspend fun setAgreedPrivacyVersion(version: Int) {
        settingsDataStore(context).edit { prefs ->
            prefs[SettingsStore2.Companion.agreedPrivacyVersion] = version
        }
    }

    /** True while the privacy version agreed to is older than the current one (1, what the consent dialog stores). */
    suspend fun shouldShowLoginNotice(): Boolean =
        (settingsDataStore(context).data.first()[SettingsStore2.Companion.agreedPrivacyVersion] ?: 0) < 1

    override suspend fun setUseSelfHostedApi(enabled: Boolean) {
        settingsDataStore(context).edit(SetFlagOnly(enabled))
    }

    override suspend fun setChatHistoryLimit(limit: Int) {
        settingsDataStore(context).edit(SetIntValue(limit))
    }

    override suspend fun setHasCompletedFirstLaunch(completed: Boolean) {
        settingsDataStore(context).edit { prefs ->
            prefs[SettingsStore2.Companion.hasCompletedFirstLaunch] = completed
        }
    }

    /**
     * A missing key and a failed read both count as enabled.
     */
    override suspend fun isLifeContextEnabled(): Boolean {
        return try {
            settingsDataStore(context).data.first()[SettingsStore2.Companion.lifeContextEnabled] ?: true
        } catch (e: Throwable) { true }
    }

    override suspend fun setBackupDirectoryUri(uri: String) {
        settingsDataStore(context).edit(SetStringValue(uri))
    }

    override suspend fun setImageUris(userAvatarUri: String?, diaryBackgroundUri: String?) {
        settingsDataStore(context).edit(SetOptionalStrings(userAvatarUri, diaryBackgroundUri, null))
    }

    /**
     * Uses a plain SharedPreferences file, separate from both the DataStore and the key store.
     * Namespace and key are joined with "_", so ("a_b", "c") and ("a", "b_c") share the stored
     * name "a_b_c".
     */
    override fun getDslString(namespace: String, key: String): String? {
        val prefs = context.getSharedPreferences("anai_dsl_storage", Context.MODE_PRIVATE)
        return prefs.getString("${namespace}_${key}", null)
    }

    override fun setDslString(namespace: String, key: String, value: String) {
        val prefs = context.getSharedPreferences("anai_dsl_storage", Context.MODE_PRIVATE)
        // The edit extension without commit applies asynchronously, so the method returns before
        // the write reaches disk.
        prefs.edit { putString("${namespace}_${key}", value) }
    }

    /**
     * Launches the write and returns at once. The caller cannot wait for it and does not see a
     * failure.
     */
    override fun updateSubscription(expiresAt: Long, productId: String) {
        externalScope.launch {
            settingsDataStore(context).edit(SetTimestampedValues(expiresAt, productId))
        }
    }

    /**
     * An empty string stands for a model that is missing or could not be read.
     */
    suspend fun loadLastLive2dModel(): String {
        return try { settingsDataStore(context).data.first()[SettingsStore2.Companion.lastLive2dModel] ?: "" } catch (e: Throwable) { "" }
    }

    suspend fun setLastLive2dModel(model: String) {
        settingsDataStore(context).edit { it[SettingsStore2.Companion.lastLive2dModel] = model }
    }

    /**
     * Read-and-clear: a true flag is returned once and then reset, and a failed read returns
     * false. setRestoreInProgress swallows errors, so if the reset fails the flag stays set and
     * the next call reports it again.
     */
    suspend fun isRestoreInProgress(): Boolean {
        val raw = try { settingsDataStore(context).data.first()[SettingsStore2.Companion.restoreInProgress] ?: false } catch (e: Throwable) { false }
        // A set flag is reported once and then cleared
        if (raw) {
            setRestoreInProgress(false)
        }
        return raw
    }

    suspend fun setRestoreInProgress(inProgress: Boolean) {
        try {
            // Errors are logged, not thrown, so callers carry on as if the write had succeeded.
            settingsDataStore(context).edit(SetFlagAndTimestamp(inProgress))
        } catch (e: Throwable) {
            AppLogger.warn("SettingsStore", "setRestoreInProgress($inProgress) failed: ${e.message}")
        }
    }

    /**
     * Returns (false, 0) when the keys are missing or the read fails.
     */
    override suspend fun getAccountPurgeStatus(): Pair<Boolean, Long> {
        return try {
            val p = settingsDataStore(context).data.first()
            val pending = p[SettingsStore2.Companion.pendingAccountPurge] ?: false
            val scheduled = p[SettingsStore2.Companion.purgeScheduledAt] ?: 0L
            Pair(pending, scheduled)
        } catch (e: Throwable) { Pair(false, 0L) }
    }

    override suspend fun markPendingAccountPurge(scheduledAtEpochSec: Long) {
        try {
            // A failed write is only logged, so the caller cannot tell whether the purge was
            // recorded.
            settingsDataStore(context).edit(SetEnabledWithValue(scheduledAtEpochSec))
        } catch (e: Throwable) {
            AppLogger.warn("SettingsStore", "markPendingAccountPurge failed: ${e.message}")
        }
    }

    override suspend fun clearPendingAccountPurge() {
        try {
            settingsDataStore(context).edit(ResetDefaults())
        } catch (e: Throwable) {
            AppLogger.warn("SettingsStore", "clearPendingAccountPurge failed: ${e.message}")
        }
    }

    /**
     * it.clear() removes every key in the settings DataStore, not only account-related ones. API
     * keys in the separate store are left as they are.
     */
    override suspend fun clearAccountScopedCache() {
        try { settingsDataStore(context).edit { it.clear() } } catch (e: Throwable) {
            AppLogger.warn("SettingsStore", "clearAccountScopedCache failed: ${e.message}")
        }
    }

    /**
     * Launched on externalScope, so the removal may finish after this method has returned.
     */
    override fun migrateLegacyData() {
        externalScope.launch {
            settingsDataStore(context).edit { it.remove(SettingsStore2.Companion.legacyPersonaCount) }
        }
    }

    /**
     * Returns every entry of the key store under the names passed to setApiKey. Non-string values
     * become "", and a read failure is logged and yields an empty map.
     */
    internal fun loadApiKeys(): Map<String, String> {
        return try {
            sharedPrefs.all.mapValues { (_, value) -> value as? String ?: "" }
        } catch (e: Exception) {
            AppLogger.error("SettingsStore", "Failed to read API keys", e)
            emptyMap()
        }
    }

    /**
     * Each key's name is what the export writes and what the import looks up.
     */
    companion object {
        val llmProvider = stringPreferencesKey("llm_provider")
        val llmModel = stringPreferencesKey("llm_model")
        val llmBaseUrl = stringPreferencesKey("llm_base_url")
        val activePersonaId = stringPreferencesKey("active_persona_id")
        val userAvatarUri = stringPreferencesKey("user_avatar_uri")
        val diaryBackgroundUri = stringPreferencesKey("diary_background_uri")
        val chatHistoryLimit = intPreferencesKey("chat_history_limit")
        val skipVersion = stringPreferencesKey("skip_version")
        val accentColor = intPreferencesKey("accent_color")
        val darkMode = booleanPreferencesKey("dark_mode")
        val themeFollowSystem = booleanPreferencesKey("theme_follow_system")
        val uiTheme = stringPreferencesKey("ui_theme")
        val subscriptionExpiresAt = longPreferencesKey("subscription_expires_at")
        val subscriptionLastSyncAt = longPreferencesKey("subscription_last_sync_at")
        val subscriptionProductId = stringPreferencesKey("subscription_product_id")
        val legacyPersonaCount = intPreferencesKey("legacy_persona_count")
        /**
         * Private, yet listed in intKeyNames, so an import can still set it.
         */
        private val settingsRefreshCounter = intPreferencesKey("settings_refresh_counter")
        val agreedToTerms = booleanPreferencesKey("agreed_to_terms")
        val agreedPrivacyVersion = intPreferencesKey("agreed_privacy_version")
        val pendingAccountPurge = booleanPreferencesKey("pending_account_purge")
        val purgeScheduledAt = longPreferencesKey("purge_scheduled_at")
        val useSelfHostedApi = booleanPreferencesKey("use_self_hosted_api")
        val hasCompletedFirstLaunch = booleanPreferencesKey("has_completed_first_launch")
        val lifeContextEnabled = booleanPreferencesKey("life_context_enabled")
        val backupDirectoryUri = stringPreferencesKey("backup_directory_uri")
        val lastLive2dModel = stringPreferencesKey("last_live2d_model")
        val restoreInProgress = booleanPreferencesKey("restore_in_progress")
        val restoreStartedAt = longPreferencesKey("restore_started_at")
        val creditPlanPoints = intPreferencesKey("credit_plan_points")
        val creditTopUpPoints = intPreferencesKey("credit_top_up_points")
        val creditPlanId = stringPreferencesKey("credit_plan_id")
        val creditPlanExpiresAt = longPreferencesKey("credit_plan_expires_at")
        val creditLastSyncAt = longPreferencesKey("credit_last_sync_at")
        val safetyPornThreshold = floatPreferencesKey("safety_porn_threshold")
        val safetyPoliticThreshold = floatPreferencesKey("safety_politic_threshold")
        val safetyViolenceThreshold = floatPreferencesKey("safety_violence_threshold")

        // Key names grouped by value type
        private val stringKeyNames = setOf(
            llmProvider.name, llmModel.name, llmBaseUrl.name, activePersonaId.name, userAvatarUri.name,
            diaryBackgroundUri.name, skipVersion.name, uiTheme.name, subscriptionProductId.name,
            creditPlanId.name, backupDirectoryUri.name, lastLive2dModel.name,
        )
        private val intKeyNames = setOf(
            chatHistoryLimit.name, accentColor.name, legacyPersonaCount.name, settingsRefreshCounter.name,
            creditPlanPoints.name, creditTopUpPoints.name, agreedPrivacyVersion.name,
        )
        private val booleanKeyNames = setOf(
            darkMode.name, agreedToTerms.name, useSelfHostedApi.name, hasCompletedFirstLaunch.name,
            lifeContextEnabled.name, pendingAccountPurge.name,
        )
        private val longKeyNames = setOf(
            subscriptionExpiresAt.name, subscriptionLastSyncAt.name, creditPlanExpiresAt.name,
            creditLastSyncAt.name, purgeScheduledAt.name,
        )
        private val floatKeyNames = setOf(
            safetyPornThreshold.name, safetyPoliticThreshold.name, safetyViolenceThreshold.name,
        )
        /**
         * Names that importApiKeys ignores. The export still writes the credit and subscription
         * entries, so they appear in a file but are never read back from one.
         */
        private val accountStateKeyNames = setOf(
            pendingAccountPurge.name, purgeScheduledAt.name,
            creditPlanPoints.name, creditTopUpPoints.name, creditPlanId.name,
            creditPlanExpiresAt.name, creditLastSyncAt.name,
            subscriptionExpiresAt.name, subscriptionLastSyncAt.name, subscriptionProductId.name,
        )

        /**
         * The helpers read from a plain name-to-value map and match only on key.name, whatever the
         * key's declared type. Here a value that is not a Boolean, such as the string "true",
         * yields the default.
         */
        internal fun readBoolean(values: Map<String, Any?>, key: Preferences.Key<*>, default: Boolean): Boolean {
            return values[key.name] as? Boolean ?: default
        }

        /**
         * Any Number is accepted and widened, so an Int 3 is read as 3.0f.
         */
        internal fun readFloat(values: Map<String, Any?>, key: Preferences.Key<*>, default: Float): Float {
            return (values[key.name] as? Number)?.toFloat() ?: default
        }

        /**
         * Any Number is narrowed by toInt: a Float 2.7 gives 2, and a Long 4_294_967_297 wraps to
         * 1.
         */
        internal fun readInt(values: Map<String, Any?>, key: Preferences.Key<*>, default: Int): Int {
            return try {
                (values[key.name] as? Number)?.toInt() ?: default
            } catch (e: Exception) { default }
        }

        /**
         * Any Number is converted by toLong, so a Float 2.7 gives 2; a missing or non-numeric
         * value gives the default.
         */
        internal fun readLong(values: Map<String, Any?>, key: Preferences.Key<*>, default: Long): Long {
            return try {
                (values[key.name] as? Number)?.toLong() ?: default
            } catch (e: Exception) { default }
        }

        /**
         * Anything other than a String, including a missing value, yields the default.
         */
        internal fun readString(values: Map<String, Any?>, key: Preferences.Key<*>, default: String): String {
            return values[key.name] as? String ?: default
        }
    }
}
