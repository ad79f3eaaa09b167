/*
 * Composable mode-chip label that resolves its string resource id and shows the text capped at one
 * line.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class FilterLinearChipLabelText(
    private val labelRes: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = stringResource(labelRes), maxLines = 1)
    }
}
