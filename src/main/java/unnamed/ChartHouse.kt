package unnamed

/** A house cusp of a chart: house number, sign, degree and the house system. */
data class ChartHouse(
    val number: Int,
    val sign: String,
    val degree: Double,
    val system: String,
)
