package unnamed

import kotlinx.coroutines.flow.first

/**
 * The app's content safety check: the keyword scan on the device first, then the backend check.
 * The thresholds the user set in Settings replace the caller's when any of them is set.
 */
class CompositeContentSafetyChecker(
    private val settingsStore: SettingsStore,
    private val keywordScanner: KeywordSafetyScanner,
    private val remote: ContentSafetyChecker,
) : ContentSafetyChecker {

    override suspend fun checkSafety(text: String, intensity: SafetyIntensity): SafetyResult {
        val s = settingsStore.settingsFlow.first()
        val effective = if (s.safetyPornThreshold > 0f || s.safetyPoliticThreshold > 0f || s.safetyViolenceThreshold > 0f) {
            SafetyIntensity(s.safetyPornThreshold, s.safetyPoliticThreshold, s.safetyViolenceThreshold)
        } else {
            intensity
        }
        keywordScanner.scan(text, effective)?.let { return SafetyResult.ReviewRejected(it) }
        return remote.checkSafety(text, effective)
    }
}
