/*
 * Shows a string fixed at construction as a composable chip label: calling the instance emits one
 * Text in the warmGlass primary colour.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Renders [line] as a small chip label. */
class CityTextLine(private val line: String) : Any() {

    /** The lambda body. */
    @Composable operator fun invoke() {
        // The 9sp size and the 7dp by 2dp padding match CityNameText and CityStatusText.
        Text(
            text = line,
            color = warmGlass.textPrimary,
            fontSize = 9.sp,
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
        )
    }
}
