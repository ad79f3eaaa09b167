/*
 * Draws the Material 3 exposed-dropdown arrow for the minute menu, reading minuteOpen so the arrow
 * flips whenever that flag changes; the opt-in is required because this API is experimental.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class EndTimeTrailingIcon(
    private val minuteOpen: MutableState<Boolean>,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(minuteOpen.value)
    }
}
