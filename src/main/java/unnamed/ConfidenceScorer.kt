package unnamed

/** Confidence (0..1) of a new memory from its type, and whether it names a time and a value. */
object ConfidenceScorer {
    fun score(type: String, hasTime: Boolean, hasValue: Boolean): Float {
        val base = when (type.lowercase()) {
            "personal_fact" -> 0.9f
            "milestone" -> 0.85f
            "preference" -> 0.8f
            "emotional_moment", "interest_signal" -> 0.7f
            else -> 0.6f
        }
        return (base + (if (hasTime) 0.05f else 0f) + (if (hasValue) 0.05f else 0f)).coerceAtMost(1f)
    }
}
