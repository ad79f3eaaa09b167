package unnamed

/** A house as computed: its number, the sign on the cusp and the cusp degree. */
data class CompositePlanet(
    val number: Int,
    val sign: String,
    val degree: Double,
)
