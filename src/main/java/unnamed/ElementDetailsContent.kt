/*
 * Renders the sun, moon and element sections of a chart: a bold title, a full-width row with the
 * sun reading left-aligned and the moon reading right-aligned, then one line of element counts and
 * one of modality counts. Every sign, element and modality name passes through AstrologyTables
 * normalization before display. Nothing is stored between recompositions; each pass reads its two
 * arguments afresh.
 */
package unnamed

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
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
fun ElementDetailsContent(
    chart: WesternSign,
    tables: AstrologyTables
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.elementsTitle),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(6.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.sunLabel),
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
                // The degree is rendered with one decimal in the device locale, so 12.34 shows as
                // 12.3° in English and 12,3° in German. The %.1f pattern requires a floating-point
                // value.
                Text(
                    text = "${tables.normalizeSign(chart.sunSign)} ${"%.1f°".format(Locale.getDefault(), chart.sunDegree)}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = stringResource(R.string.moonLabel),
                    color = warmGlass.textSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
                Text(
                    text = "${tables.normalizeSign(chart.moonSign)} ${"%.1f°".format(Locale.getDefault(), chart.moonDegree)}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "${stringResource(R.string.elementsLabel)} ${chart.elements.map { (k, v) -> "${tables.normalizeElement(k)}$v" }.joinToString("  ")}",
            style = MaterialTheme.typography.bodySmall
        )
        // Uses the same format as the elements line, but in the secondary text color.
        Text(
            text = "${stringResource(R.string.modalitiesLabel)} ${chart.modalities.map { (k, v) -> "${tables.normalizeModality(k)}$v" }.joinToString("  ")}",
            color = warmGlass.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
