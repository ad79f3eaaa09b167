package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class ResetDefaults : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        // Purge state is reset by writing false and 0, not by removing the SettingsStore2.
        p[SettingsStore2.pendingAccountPurge] = false
        p[SettingsStore2.purgeScheduledAt] = 0L
    }
}
