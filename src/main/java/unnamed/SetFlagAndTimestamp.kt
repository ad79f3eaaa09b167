package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetFlagAndTimestamp(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[keys.restoreInProgress] = value
        // Clearing the flag also zeroes the start time, so the time is nonzero only while a
        // restore is marked in progress.
        p[keys.restoreStartedAt] = if (value) System.currentTimeMillis() else 0L
    }
}
