package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

class FilterTagChipLabelText(
    private val labelRes: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // No line limit here because the topic row scrolls horizontally instead.
        Text(text = stringResource(labelRes))
    }
}
