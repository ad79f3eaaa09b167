package unnamed

/** The backend's answer to a safety check: whether it ran, whether it flagged, and the label. */
data class SafetyCheckResponse(
    val isSuccess: Boolean,
    val isFlagged: Boolean,
    val label: String,
    val error: String?,
)
