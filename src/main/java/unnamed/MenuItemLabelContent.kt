/*
 * Emits one dropdown item per persona in the reading state; clicking an item selects that persona
 * and closes the menu.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
fun ColumnScope.DropdownMenuContent(
    state: State<ReadingUiState>,
    viewModel: FortuneViewModel,
    expanded: MutableState<Boolean>,
) {
    // An empty persona list renders a menu with no items.
    state.value.personas.forEach { item ->
        DropdownMenuItem(
            text = { MenuItemLabelContent(item) },
            onClick = { selectOptionAndCollapse(viewModel, item, expanded) },
        )
    }
}
