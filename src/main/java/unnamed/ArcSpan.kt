package unnamed

/** A story arc of several days in the persona's life, running until endMs. */
data class ArcSpan(val kind: String, val name: String, val endMs: Long)
