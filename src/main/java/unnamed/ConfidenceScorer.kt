package unnamed

/** Confidence (0..1) of a relationship claim from its text. */
object ConfidenceScorer {
    private val hedges = listOf("可能", "也许", "好像", "大概", "似乎")

    fun score(text: String, explicit: Boolean, hedged: Boolean): Float {
        var score = if (explicit) 0.8f else 0.5f
        if (hedged || hedges.any { text.contains(it) }) score -= 0.3f
        return score.coerceIn(0f, 1f)
    }
}
