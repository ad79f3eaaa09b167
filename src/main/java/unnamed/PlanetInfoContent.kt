/*
 * Shows two western charts side by side: a bold heading, then two equal-width columns, chart on
 * the left and partnerChart on the right. Each column gives the ascendant, the midheaven, sun and
 * moon signs and any retrograde bodies, and one line of element counts per chart follows. Every
 * sign, planet and element name goes through the same tables instance, so both sides are formatted
 * alike. Nothing is kept between calls; each recomposition rebuilds all text from the two charts.
 */
package unnamed

import androidx.compose.ui.unit.dp
import chat.anai.app.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

internal class PlanetInfoContent(
    private val chart: WesternSign,
    private val partnerChart: WesternSign,
    private val tables: AstrologyTables
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.re),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(6.dp))

            // Each lookup takes the first entry whose name is exactly "sun" or "moon". A missing
            // body stays null and is shown as "-".
            val sun = chart.planets.find { it.name == "sun" }
            val moon = chart.planets.find { it.name == "moon" }
            val pSun = partnerChart.planets.find { it.name == "sun" }
            val pMoon = partnerChart.planets.find { it.name == "moon" }

            // Two columns side by side
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Left column
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both columns carry weight 1f, so they split the row width evenly; the right
                    // one aligns to the end, so the two charts mirror each other across the row.
                    Text(
                        text = stringResource(R.string.ye),
                        style = MaterialTheme.typography.bodySmall,
                        color = warmGlass.textMuted
                    )
                    // The ascendant sign is followed directly by the R.string.ie text with no
                    // space; the midheaven line below adds a literal MC prefix to its normalized
                    // sign.
                    Text(text = tables.normalizeSign(chart.ascendant) + stringResource(R.string.ie), style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
                    Text("MC ${tables.normalizeSign(chart.midheaven)}", style = MaterialTheme.typography.bodySmall, color = warmGlass.textMuted)
                    // Example: sun found retrograde and no moon gives ☉, the normalized sign,
                    // "R", a space, then ☽-.
                    Text(
                        text = "\u2609${sun?.let { tables.normalizeSign(it.sign) } ?: "-"}${if (sun?.isRetrograde == true) "R" else ""} " +
                            "\u263D${moon?.let { tables.normalizeSign(it.sign) } ?: "-"}${if (moon?.isRetrograde == true) "R" else ""}",
                        style = MaterialTheme.typography.bodySmall
                    )
                    // Every retrograde entry, kept in chart order. The line is left out when
                    // none match.
                    val meRetro = chart.planets.filter { it.isRetrograde }.map { tables.normalizePlanet(it.name) }
                    if (meRetro.isNotEmpty()) {
                        // Retrograde names print in the theme's error color after the R.string.Oe
                        // text and one space, separated by comma and space.
                        Text(
                            text = stringResource(R.string.Oe) + " " + meRetro.joinToString(", "),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }

                // Right column
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // This column repeats the left one line for line using partnerChart, pSun,
                    // pMoon and pRetro; only the heading string and the end alignment differ.
                    Text(
                        text = stringResource(R.string.xe),
                        style = MaterialTheme.typography.bodySmall,
                        color = warmGlass.textMuted
                    )
                    Text(text = tables.normalizeSign(partnerChart.ascendant) + stringResource(R.string.ie), style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold)
                    Text("MC ${tables.normalizeSign(partnerChart.midheaven)}", style = MaterialTheme.typography.bodySmall, color = warmGlass.textMuted)
                    // As on the left, a missing partner sun or moon prints -, and R follows a sign
                    // only when isRetrograde is true, so a null body never shows R.
                    Text(
                        text = "\u2609${pSun?.let { tables.normalizeSign(it.sign) } ?: "-"}${if (pSun?.isRetrograde == true) "R" else ""} " +
                            "\u263D${pMoon?.let { tables.normalizeSign(it.sign) } ?: "-"}${if (pMoon?.isRetrograde == true) "R" else ""}",
                        style = MaterialTheme.typography.bodySmall
                    )
                    val pRetro = partnerChart.planets.filter { it.isRetrograde }.map { tables.normalizePlanet(it.name) }
                    // The partner's retrograde line is likewise dropped when no partner body
                    // matches.
                    if (pRetro.isNotEmpty()) {
                        Text(
                            text = stringResource(R.string.Oe) + " " + pRetro.joinToString(", "),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Entries are joined by two spaces, each the normalized key followed directly by its
            // value; values 3 and 2 give the first key with 3, two spaces, then the second key
            // with 2, in the map's own iteration order. An empty map leaves only the label and a
            // trailing space.
            val myElems = stringResource(R.string.cg) + " " +
                chart.elements.entries.joinToString("  ") { "${tables.normalizeElement(it.key)}${it.value}" }
            Text(myElems, style = MaterialTheme.typography.bodySmall)
            // The partner line keeps the same format under its own label string.
            val pElems = stringResource(R.string.Le) + " " +
                partnerChart.elements.entries.joinToString("  ") { "${tables.normalizeElement(it.key)}${it.value}" }
            Text(pElems, style = MaterialTheme.typography.bodySmall)
        }
    }
}
