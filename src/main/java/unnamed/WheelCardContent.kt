/*
 * Wraps the current natal chart's wheel content in a full-width bordered surface tinted from the
 * warm glass palette.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.WheelCardContent(
    state: State<ReadingUiState>
) {
    // Draws nothing at all while the UI state holds no natal chart.
    val chart = state.value.natalChart ?: return
    LinearSurface(
        modifier = Modifier.fillMaxWidth(),
        color = warmGlass.surface,
        contentColor = warmGlass.border,
        border = BorderStroke(1.dp, accentTintBrush(0.12f))
    ) {
        ZodiacWheelContent(chart)
    }
}
