/*
 * Wraps the info column in a full-width LinearSurface with the warm glass surface colour, primary
 * text colour and a 1 dp border tinted with the accent at 0.12, passing uiState straight through.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedVisibilityScope.AnimatedInfoSurface(
    uiState: ReadingUiState,
) {
    LinearSurface(
        modifier = Modifier.fillMaxWidth(),
        color = warmGlass.surface,
        contentColor = warmGlass.textPrimary,
        border = BorderStroke(1.dp, accentTintBrush(0.12f)),
    ) {
        SelectableInfoColumn(uiState)
    }
}
