package unnamed

/** A natal chart: where and when it was cast, angles, planets, houses, aspects and balances. */
data class WesternSign(
    val date: String,
    val latitude: Double,
    val longitude: Double,
    val ascendant: String,
    val ascendantDegree: Double,
    val midheaven: String,
    val midheavenDegree: Double,
    val planets: List<PlanetPosition>,
    val houses: List<ChartHouse>,
    val aspects: List<Aspect>,
    val dignities: List<PlanetDignity>,
    val patterns: List<AspectPattern>,
    val elements: Map<String, Int>,
    val modalities: Map<String, Int>,
)
