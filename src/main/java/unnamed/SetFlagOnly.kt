/*
 * Writes the given value to the useSelfHostedApi flag, which the mapper reads with a false
 * fallback.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetFlagOnly(
    private val value: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.useSelfHostedApi] = value
    }
}
