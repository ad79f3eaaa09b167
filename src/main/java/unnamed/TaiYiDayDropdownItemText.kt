package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TaiYiDayDropdownItemText(
    private val text: String
) : @Composable () -> Unit {
    /**
     * Shows one day option's label text exactly as given.
     */
    @Composable
    override fun invoke() {
        Text(text = text)
    }
}
