package unnamed

/** Scans a text on the device for words that break the content rules. */
interface KeywordSafetyScanner {
    /** The category ("porn", "politic", "violence") the text breaks at [intensity], or null. */
    fun scan(text: String, intensity: SafetyIntensity): String?
}
