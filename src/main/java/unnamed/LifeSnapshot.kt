package unnamed

/**
 * Her life in one snapshot (DailyPlanner.snapshot): where she is in words, the trip she is on her
 * way to, nearby places, needs, money, promises, goals, ledger, recent memories, today's plan and
 * her city's weather.
 */
data class PersonaSnapshot(
    val personaId: String,
    val activity: PresenceState,
    val locationText: String,
    val nextTripPlace: String?,
    val nextTripTitle: String?,
    val minutesUntilTrip: Int?,
    val nearbyPlaces: List<String>,
    val away: Boolean,
    val statusLine: String,
    val summary: String,
    val occupation: String,
    val workplace: String,
    val satiety: Double,
    val energy: Double,
    val health: Double,
    val mood: String,
    val fatigue: Double,
    val stress: Double,
    val dayOff: Boolean,
    val stateNote: String,
    val income: Long,
    val cash: Long,
    val savings: Long,
    val commitments: List<CommitmentSummary>,
    val goals: List<GoalProgress>,
    val ledger: List<FundFlow>,
    val notes: List<String>,
    val planText: String,
    val thoughtText: String,
    val recapText: String,
    val headline: String,
    val details: String,
    val upcoming: String?,
)

/** One of her promises in the snapshot: what, when it was made, by which day, and whether it is kept. */
data class CommitmentSummary(val id: String, val title: String, val madeAtMs: Long, val dueDay: String, val isDone: Boolean)

/** Where she is, in words: at home, busy with today's promise at a place, or at the named place. */
object LocationDescriber {
    fun describe(aoi: String, homeAoi: String, commitment: String?, placeName: String): String {
        val place = placeName.ifEmpty { aoi }
        return when {
            aoi.isEmpty() -> "位置未知"
            aoi == homeAoi -> "在家"
            commitment != null -> "在$place（$commitment）"
            else -> "在$place"
        }
    }
}

/** Orders the places near her: those that answer her strongest need first (DailyPlanner.getMoodPenalty); the rest keep their order. */
class NearbyPlaceComparator(private val planner: DailyPlanner, private val need: Status2) : Comparator<Spot> {
    override fun compare(a: Spot, b: Spot): Int =
        planner.getMoodPenalty(a.category, need).compareTo(planner.getMoodPenalty(b.category, need))
}

/** A place category's Chinese name (VenueCategories). */
object PlaceCodes {
    fun label(code: String): String = VenueCategories.INSTANCE.find(code).cn
}
