/*
 * Composable that shows the given string as plain Material 3 text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun DropdownFieldTextComposable(it: String) {
  Text(text = it)
}
