package unnamed

import java.util.Locale

/** Plain-text views of a natal chart for the TaiYi screen. */
object TaiYiChartFormatter {
    private val tables = AstrologyTables.INSTANCE

    private fun sign(name: String) = tables.normalizeSign(name).ifBlank { name }
    private fun planet(name: String) = tables.normalizePlanet(name).ifBlank { name }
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

    /** Each planet's sign, degree, house and retrograde mark. */
    fun stars(chart: WesternSign): String = chart.planets.joinToString("\n") {
        "${planet(it.name)} ${sign(it.sign)} ${degree(it.degree)} (${it.house})" + if (it.isRetrograde) " R" else ""
    }

    /** Aspect figures, the closest aspects and the element and modality balance. */
    fun patterns(chart: WesternSign): String = buildString {
        chart.patterns.forEach { appendLine("${it.name}: ${it.planets.joinToString(", ") { p -> planet(p) }}") }
        chart.aspects.sortedBy { it.orb }.take(8).forEach {
            appendLine("${planet(it.planetA)} ${tables.normalizeAspect(it.type).ifBlank { it.type }} ${planet(it.planetB)} ${degree(it.orb)}")
        }
        append(chart.elements.entries.joinToString("  ") { "${tables.normalizeElement(it.key).ifBlank { it.key }} ${it.value}" })
        append("\n")
        append(chart.modalities.entries.joinToString("  ") { "${tables.normalizeModality(it.key).ifBlank { it.key }} ${it.value}" })
    }
}
