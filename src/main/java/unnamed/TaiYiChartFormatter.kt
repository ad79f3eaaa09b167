package unnamed

import java.util.Locale

/** Plain-text views of a natal chart for the TaiYi screen. */
object TaiYiChartFormatter {
    private val tables = AstrologyTables.INSTANCE

    private fun sign(name: String) = tables.normalizeSign(name).ifBlank { name }
    private fun degree(value: Double) = String.format(Locale.US, "%.1f°", value)

    /** The angles and the luminaries, one line. */
    fun format(chart: WesternSign): String {
        val sun = chart.planets.firstOrNull { it.name == "sun" }
        val moon = chart.planets.firstOrNull { it.name == "moon" }
        return "ASC ${sign(chart.ascendant)} ${degree(chart.ascendantDegree)} · MC ${sign(chart.midheaven)} ${degree(chart.midheavenDegree)}" +
            (sun?.let { " · ☉ ${sign(it.sign)}" } ?: "") + (moon?.let { " · ☽ ${sign(it.sign)}" } ?: "")
    }

    /** The twelve houses and their signs. */
    fun palaces(chart: WesternSign): String = chart.houses.joinToString("\n") { "${it.number}. ${sign(it.sign)}" }
}
