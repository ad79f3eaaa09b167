package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

class TaiYiDayDropdownItemText(
    private val text: String
) : (Composer, Int) -> Unit {
    /**
     * Shows one day option's label text exactly as given.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Text(text = text)
    }
}
