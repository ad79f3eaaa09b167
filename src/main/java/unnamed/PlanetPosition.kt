package unnamed

/** A planet in a chart: its sign, degree within the sign, house and retrograde flag. */
data class PlanetPosition(
    val name: String,
    val sign: String,
    val degree: Double,
    val house: Int,
    val isRetrograde: Boolean,
)
