/*
 * Stores the backup directory URI exactly as given, with no trimming or validation.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetStringValue(
    private val value: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.backupDirectoryUri] = value
    }
}
