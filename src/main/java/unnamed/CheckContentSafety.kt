package unnamed

/** The chat use cases' handle on whichever [ContentSafetyChecker] the graph provides. */
class CheckContentSafety(private val checker: ContentSafetyChecker) {
    suspend operator fun invoke(text: String, intensity: SafetyIntensity): SafetyResult =
        checker.checkSafety(text, intensity)
}
