/*
 * Renders one dropdown row per province name. A click first closes the menu by clearing state,
 * then passes the chosen name to onSelect. Unlike the time menus, it keeps no selected-text state
 * of its own.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text

private class ProvinceMenuContent(
    private val items: List<String>,
    private val onSelect: (String) -> Unit,
    private val state: MutableState<Boolean>,
) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(p1: ColumnScope) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(item) },
                onClick = {
                    state.value = false
                    onSelect(item)
                },
            )
        }
    }
}
