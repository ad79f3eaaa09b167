package unnamed

/** One relationship claim: its kind, the claimed value, its polarity, a confidence and the text it came from. */
data class MemoryScope(
    val claimType: ClaimType,
    val value: String,
    val polarity: PolarityKind,
    val confidence: Float,
    val excerpt: String,
)
