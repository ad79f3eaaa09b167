/*
 * Shows the Material 3 exposed dropdown trailing icon, which follows the expanded flag passed in;
 * it needs the experimental API opt-in.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DropdownFieldTrailingIconComposable(isDropdownExpanded: Boolean) {
  ExposedDropdownMenuDefaults.TrailingIcon(expanded = isDropdownExpanded)
}
