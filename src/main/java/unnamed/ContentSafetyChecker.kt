package unnamed

/** Checks a text against the content rules before it is shown or stored. */
interface ContentSafetyChecker {
    suspend fun checkSafety(text: String, intensity: SafetyIntensity): SafetyResult
}
