package unnamed

/** A block of her calendar that keeps her busy (a meeting, a morning on a trip) until [endMs]. */
data class CalendarBlock(val kind: String, val endMs: Long, val label: String)
