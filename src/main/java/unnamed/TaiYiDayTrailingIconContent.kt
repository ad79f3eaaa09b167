/*
 * Trailing icon for an exposed dropdown whose expanded look follows openFlag; reading the flag
 * during composition makes the icon redraw whenever it changes.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class TaiYiDayTrailingIconContent(
    private val openFlag: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = openFlag.value)
    }
}
