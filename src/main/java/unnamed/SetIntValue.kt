/*
 * Stores the chat history limit exactly as given, with no range check; the mapper's fallback is
 * 20.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetIntValue(
    private val value: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.chatHistoryLimit] = value
    }
}
