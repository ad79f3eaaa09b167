package unnamed

import chat.anai.app.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

internal class AspectListContent(
    private val synastry: SynastryResult
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // The count in the header always matches the number of aspect lines listed below it.
            Text(
                text = stringResource(R.string.pe) + "(${synastry.crossAspects().size}):",
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold
            )
            // Each line is the two normalized planet names joined by "-", then the normalized
            // aspect.
            synastry.crossAspects().forEach { a ->
                Text("  ${AstrologyTables.normalizePlanet(a.c())}-${AstrologyTables.normalizePlanet(a.d())} ${AstrologyTables.normalizeAspect(a.e())}", style = MaterialTheme.typography.bodySmall)
            }
            Text(
                text = stringResource(R.string.ve),
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold
            )
            // Example: an overlay with a() of 7 prints the planet, 7, the R.string.we text, then
            // b() in parentheses.
            synastry.houseOverlays().forEach { h ->
                Text("  ${AstrologyTables.normalizePlanet(h.c())}${h.a()}${stringResource(R.string.we)}(${h.b()})", style = MaterialTheme.typography.bodySmall)
            }
            Text(stringResource(R.string.oe) + " " + synastry.compositePlanets().joinToString(", "), style = MaterialTheme.typography.bodySmall, color = warmGlass.textMuted)
        }
    }
}
