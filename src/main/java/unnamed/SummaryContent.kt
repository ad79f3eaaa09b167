/*
 * Renders a chart summary: a title, then a pattern list and an aspect list, each shown only when
 * the chart has entries. Names pass through the astrology tables' normalizers.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun SummaryContent(chart: WesternSign, astrology: AstrologyTables) {
    Column {
        Text(stringResource(R.string.chartSummaryTitle), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        // Each indented line gives the pattern name, a colon and its normalized planets joined by
        // commas.
        if (chart.patterns.isNotEmpty()) {
            Text(stringResource(R.string.aspectPatternsTitle), style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
            chart.patterns.forEach { pattern ->
                Text("  ${pattern.name}: ${pattern.planets.joinToString(", ") { item -> astrology.normalizePlanet(item) }}", style = MaterialTheme.typography.bodySmall)
            }
            Spacer(Modifier.height(6.dp))
        }
        if (chart.aspects.isNotEmpty()) {
            Text(stringResource(R.string.aspectsTitle), style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
            // take(8) caps the list, so 12 aspects show 8 and 5 aspects show all 5.
            chart.aspects.take(8).forEach { aspect ->
                val phase = if (aspect.applying) stringResource(R.string.applyingLabel) else stringResource(R.string.separatingLabel)
                // The orb gets one decimal in the default locale, so 2.34 becomes 2.3°.
                val orb = String.format(java.util.Locale.getDefault(), "%.1f°", aspect.orb)
                Text(
                    "  ${astrology.normalizePlanet(aspect.planetA)} ${astrology.normalizeAspect(aspect.type)} ${astrology.normalizePlanet(aspect.planetB)} · $orb$phase",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
