package unnamed

/**
 * One encounter of the persona's day as her status page shows it: whom she met (name and
 * relation), where, what happened, the lines spoken (speaker, text) and when.
 */
data class SocialEncounter(
    val counterpart: String,
    val relation: String,
    val place: String,
    val summary: String,
    val dialogue: List<Pair<String, String>>,
    val at: Long,
)

/** DailyPlanner's name for an encounter of her day. */
typealias DayItem = SocialEncounter
