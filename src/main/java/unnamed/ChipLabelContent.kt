/*
 * Composable wrapper that shows a fixed label string in a Text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ChipLabelContent(private val label: String) {
    @Composable
    operator fun invoke() {
        Text(label)
    }
}
