/*
 * Draws the Material 3 exposed-dropdown arrow for the province menu, flipped by the shared state
 * flag; the opt-in is required because this API is experimental.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class ProvinceTrailingIcon(
    private val state: MutableState<Boolean>,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(state.value)
    }
}
