package unnamed

/** An aspect between two planets: its type, orb in degrees and whether it is applying. */
data class Aspect(
    val planetA: String,
    val planetB: String,
    val type: String,
    val orb: Double,
    val applying: Boolean,
)
