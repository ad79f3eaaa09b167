package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Draws the dropdown arrow; its expanded look follows pickedFlag on each recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
class TaiYiMonthTrailingIconContent(
    private val pickedFlag: MutableState<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = isPickedFlag(pickedFlag))
    }
}
