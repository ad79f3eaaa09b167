package unnamed

/** A line of the persona's remembered life: when, what, and how much it weighs. */
data class EventRecord(val at: Long, val text: String, val scale: EventScale)
