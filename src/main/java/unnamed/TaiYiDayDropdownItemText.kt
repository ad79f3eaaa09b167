/*
 * Composable that shows one dropdown item's text as given, suffix included.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TaiYiDayDropdownItemText(
    private val text: String
) {
    @Composable
    operator fun invoke() {
        Text(text = text)
    }
}
