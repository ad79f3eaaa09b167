/*
 * Composable wrapper that resolves a string resource id and shows it in a Text; the id must name
 * an existing string resource.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TextDisplayContent(private val textRes: Int) {
    @Composable
    operator fun invoke() {
        Text(androidx.compose.ui.res.stringResource(textRes))
    }
}
