/*
 * Renders a chart's planets as a titled table with one row per planet, showing the normalized name
 * and sign, the degree, the house and a retrograde mark when set. The title and the house suffix
 * come from string resources.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun RecordListContent(chart: WesternSign, astrology: AstrologyTables) {
    Column {
        Text(stringResource(R.string.planetTableTitle), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        chart.planets.forEach { planet ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 1.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Fixed column widths keep the cells aligned from row to row, while SpaceBetween
                // spreads the leftover width between them.
                Text(astrology.normalizePlanet(planet.name), Modifier.width(48.dp), style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
                Text(astrology.normalizeSign(planet.sign), Modifier.width(56.dp), style = MaterialTheme.typography.bodySmall)
                // One decimal in the default locale: 12.345 shows as 12.3°, or as 12,3° where the
                // locale uses a decimal comma.
                Text(String.format(java.util.Locale.getDefault(), "%.1f°", planet.degree), Modifier.width(48.dp), style = MaterialTheme.typography.bodySmall)
                // House number followed by the localized suffix resource, so house 7 becomes 7
                // plus that suffix.
                Text("${planet.house}${stringResource(R.string.houseSuffix)}", Modifier.width(36.dp), style = MaterialTheme.typography.bodySmall)
                // Retrograde planets get a fifth, bold cell in the error color; other rows end
                // after the house column.
                if (planet.isRetrograde) {
                    Text("R", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall, fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
