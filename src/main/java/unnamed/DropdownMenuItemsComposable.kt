/*
 * Emits one DropdownMenuItem for each string, in list order, each labelled with that string; an
 * empty list emits nothing.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
private fun ColumnScope.DropdownMenuItemsComposable(
  items: List<String>,
  onItemSelected: (String) -> Unit
) {
  // Each click action is remembered by handler and item, so it is rebuilt only when either of them
  // changes.
  items.forEach { item ->
    DropdownMenuItem(
      text = { DropdownMenuItemTextComposable(it = item) },
      onClick = remember(onItemSelected, item) { DropdownMenuItemSelectAction(onItemSelected, item) }
    )
  }
}
