package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetTrimmedStrings(
    private val provider: String,
    private val model: String,
    private val baseUrl: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[keys.llmProvider] = provider.trim()
        p[keys.llmModel] = model.trim()
        // Line breaks are removed anywhere in the URL, because trim only strips them at the ends.
        p[keys.llmBaseUrl] = baseUrl.trim().replace("\n", "").replace("\r", "")
    }
}
