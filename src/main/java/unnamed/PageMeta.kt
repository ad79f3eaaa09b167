package unnamed

/** A trip of the persona under way: where to, when she arrives, how she travels and through which stations. */
data class PageMeta(
    val toAoi: String,
    val arriveAt: Long,
    val subLabel: String,
    val destX: Double,
    val destY: Double,
    val mode: String,
    val fromAoi: String,
    val startMs: Long,
    val fromStation: String,
    val toStation: String,
    val metroStations: List<String>,
)
