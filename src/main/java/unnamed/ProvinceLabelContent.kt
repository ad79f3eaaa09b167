/*
 * A composable slot that shows the fixed text given at construction as a Text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class ProvinceLabelContent(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text)
    }
}
