package unnamed

/** A visit under way at a place: what she does there ([zh] in Chinese), until when, and for how long. */
data class ActivityInProgress(
    val poiId: String,
    val poiName: String,
    val verb: String,
    val zh: String,
    val endMs: Long,
    val durationMin: Int,
)
