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

/** The sun's and the moon's sign and degree, as the chart views show them; blank and 0 when the chart lacks them. */
val WesternSign.sunSign: String get() = planets.firstOrNull { it.name == "sun" }?.sign ?: ""
val WesternSign.sunDegree: Double get() = planets.firstOrNull { it.name == "sun" }?.degree ?: 0.0
val WesternSign.moonSign: String get() = planets.firstOrNull { it.name == "moon" }?.sign ?: ""
val WesternSign.moonDegree: Double get() = planets.firstOrNull { it.name == "moon" }?.degree ?: 0.0
