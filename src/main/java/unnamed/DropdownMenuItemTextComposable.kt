/*
 * Composable that renders a dropdown menu item's label as plain text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun DropdownMenuItemTextComposable(it: String) {
  Text(text = it)
}
