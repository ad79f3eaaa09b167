package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.DropdownMenuContent(
    state: State,
    viewModel: FortuneViewModel,
    expanded: MutableState<Boolean>,
) {
    // Builds one item per persona in the current UI state. An empty list gives an empty menu.
    TaiYiMainScreenKt.readUiState(state).personas.forEach { item ->
        DropdownMenuItem(
            text = { MenuItemLabelContent(item) },
            onClick = { selectOptionAndCollapse(viewModel, item, expanded) },
        )
    }
}
