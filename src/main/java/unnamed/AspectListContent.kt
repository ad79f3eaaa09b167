/*
 * Lays out a synastry result as a text column: a counted header over one line per cross aspect, a
 * header over one line per house overlay, then a muted line of composite planets. Called through
 * invoke, it rereads the held result on every recomposition.
 */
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
    private val synastry: SynastryCalculator.SynastryResult
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            // Three aspects give the header text followed by (3):.
            Text(
                text = stringResource(R.string.pe) + "(${synastry.crossAspects.size}):",
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold
            )
            // Each line is indented two spaces: normalized planet A, a hyphen, planet B, a space,
            // then the normalized aspect type. An empty list leaves the header alone.
            synastry.crossAspects.forEach { a ->
                Text("  ${AstrologyTables.INSTANCE.normalizePlanet(a.planetA)}-${AstrologyTables.INSTANCE.normalizePlanet(a.planetB)} ${AstrologyTables.INSTANCE.normalizeAspect(a.type)}", style = MaterialTheme.typography.bodySmall)
            }
            Text(
                text = stringResource(R.string.ve),
                style = MaterialTheme.typography.bodySmall,
                fontWeight = FontWeight.Bold
            )
            // Example: an overlay in house 7 prints the planet, 7, the R.string.we text, then the
            // interpretation in parentheses.
            synastry.houseOverlays.forEach { h ->
                Text("  ${AstrologyTables.INSTANCE.normalizePlanet(h.planet)}${h.inHouse}${stringResource(R.string.we)}(${h.interpretation})", style = MaterialTheme.typography.bodySmall)
            }
            // Composite planets are joined with comma and space and printed as they are, without
            // normalizing.
            Text(stringResource(R.string.oe) + " " + synastry.compositePlanets.joinToString(", "), style = MaterialTheme.typography.bodySmall, color = warmGlass.textMuted)
        }
    }
}
