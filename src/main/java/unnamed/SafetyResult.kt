package unnamed

/** The verdict of a content safety check: passed, or rejected with the rejection type. */
sealed class SafetyResult {
    object Success : SafetyResult()

    data class ReviewRejected(val type: String) : SafetyResult()
}
