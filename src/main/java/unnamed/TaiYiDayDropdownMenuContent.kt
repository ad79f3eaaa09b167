/*
 * Emits one DropdownMenuItem per entry in items, in list order, inside the menu's column. Each
 * item shows its raw text and, on click, runs a TaiYiDayDropdownItemClick that writes target,
 * closes openFlag and calls onPicked. An empty list produces an empty menu.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState

class TaiYiDayDropdownMenuContent(
    private val items: List<String>,
    private val target: MutableState<String>,
    private val onPicked: (String, String, String) -> Unit,
    private val inputText: MutableState<String>,
    private val yearText: MutableState<String>,
    private val openFlag: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Each click handler is remembered per item and keyed on target, text, onPicked, inputText
        // and yearText. A new handler is built only when one of those keys changes between
        // compositions.
        items.forEach { text ->
            DropdownMenuItem(
                text = { TaiYiDayDropdownItemText(text)() },
                onClick = remember(target, text, onPicked, inputText, yearText) {
                    TaiYiDayDropdownItemClick(text, onPicked, target, openFlag, inputText, yearText)
                }
            )
        }
    }
}
