/*
 * Marks an account purge as pending and stores the caller's scheduledAt; ResetDefaults undoes both
 * by writing false and 0.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetEnabledWithValue(
    private val scheduledAt: Long,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.pendingAccountPurge] = true
        p[SettingsStore2.purgeScheduledAt] = scheduledAt
    }
}
