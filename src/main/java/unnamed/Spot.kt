package unnamed

/** A place (POI) of a city map, inside area aoiId and possibly a sub-area. */
data class Spot(
    val id: String,
    val name: String,
    val aoiId: String,
    val category: String,
    val x: Double,
    val y: Double,
    val subAoiId: String?,
    val address: String?,
    val vibe: String?,
    val historyNote: String?,
    val bestFor: List<String>,
    val openingHours: String?,
    val priceLevel: Int,
    val youthPlayScore: Int,
    val indoor: Boolean,
    val tags: List<String>,
    val crowd: String?,
    val nearestMetro: String?,
    val bestHours: String,
    val visitDurationMin: Int,
    val affordances: List<String>,
)
