package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

class FilterLinearChipLabelText(
    private val labelRes: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Kept to one line so labels don't wrap inside equal-width chips.
        Text(text = stringResource(labelRes), maxLines = 1)
    }
}
