/*
 * Sets restoreInProgress and, when true, stamps restoreStartedAt with the current epoch
 * milliseconds; passing false resets the start time to 0.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetFlagAndTimestamp(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.restoreInProgress] = value
        p[SettingsStore2.restoreStartedAt] = if (value) System.currentTimeMillis() else 0L
    }
}
