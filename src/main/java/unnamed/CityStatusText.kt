/*
 * Maps the energy of a captured UiState to one of three fixed labels and shows it as a composable
 * chip label, in the same 9sp padded style as CityNameText.
 */
package unnamed

import unnamed.MapViewModel.UiState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Renders a small chip label describing the energy level of [state]. */
class CityStatusText(private val state: UiState) : Any() {

    /** The lambda body. */
    @Composable operator fun invoke() {
        Text(
            text = when {
                // The checks run top-down, so 0.6 or above takes the first label, and 0.45 fails
                // here and takes the next one.
                state.energy >= 0.6 -> "精力充沛"
                // Anything below 0.3, negative values included, falls through to the last label.
                state.energy >= 0.3 -> "有点累"
                else -> "很困"
            },
            color = warmGlass.textPrimary,
            fontSize = 9.sp,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
        )
    }
}
