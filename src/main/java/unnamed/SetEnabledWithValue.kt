package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetEnabledWithValue(
    private val scheduledAt: Long,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        // The flag and the scheduled time are set together in one edit.
        p[keys.pendingAccountPurge] = true
        p[keys.purgeScheduledAt] = scheduledAt
    }
}
