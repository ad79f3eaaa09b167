/*
 * Saves the provider, model and base URL with surrounding whitespace trimmed. The base URL also
 * loses any embedded line feeds or carriage returns, so "a\nb" becomes "ab".
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetTrimmedStrings(
    private val provider: String,
    private val model: String,
    private val baseUrl: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[SettingsStore2.llmProvider] = provider.trim()
        p[SettingsStore2.llmModel] = model.trim()
        p[SettingsStore2.llmBaseUrl] = baseUrl.trim().replace("\n", "").replace("\r", "")
    }
}
