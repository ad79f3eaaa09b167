package unnamed

/** A named aspect figure (T-Square, Grand Trine, Grand Cross) and the planets that form it. */
data class AspectPattern(
    val name: String,
    val planets: List<String>,
)
