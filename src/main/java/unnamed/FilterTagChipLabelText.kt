/*
 * Composable topic-chip label that resolves its string resource; unlike the mode label, its line
 * count is uncapped.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class FilterTagChipLabelText(
    private val labelRes: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = stringResource(labelRes))
    }
}
