/*
 * Writes the given value to themeFollowSystem, which the mapper reads with a false fallback.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetOtherFlag(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.themeFollowSystem] = value
    }
}
