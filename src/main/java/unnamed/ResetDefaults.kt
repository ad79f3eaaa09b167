package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ResetDefaults : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        // Purge state is reset by writing false and 0, not by removing the keys.
        p[keys.pendingAccountPurge] = false
        p[keys.purgeScheduledAt] = 0L
    }
}
