/*
 * Wraps a UiState so that calling the instance inside a composable shows its moodWord as a small
 * chip label in the warmGlass primary text colour.
 */
package unnamed

import unnamed.MapViewModel.UiState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Renders a small chip label taken from [state]. */
class CityNameText(private val state: UiState) : Any() {

    /** The lambda body. */
    @Composable operator fun invoke() {
        // The text is read from the captured state on each composition, at 9sp with 7dp horizontal
        // and 2dp vertical padding.
        Text(
            text = state.moodWord,
            color = warmGlass.textPrimary,
            fontSize = 9.sp,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
        )
    }
}
