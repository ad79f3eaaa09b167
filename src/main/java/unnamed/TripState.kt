package unnamed

/** A stretch of days out of the routine (business trip, a cold, a project crunch…) and when it ends (epoch ms). */
data class TripState(val kind: String, val name: String, val endMs: Long)
