/*
 * Renders one chip of a lazy list from a list of string values. It takes the value at the given
 * index, derives its label and selected flag, and passes a remembered selection action to
 * LinearChip.
 */
package unnamed

import chat.anai.app.R

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

class ChipItemContent(
    private val items: List<String>,
    private val selected: String,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie in 0 until items.size, or items[index] throws.
        val value = items[index]
        val isSelected = value == selected
        val label =
            if (value == "全部") {
                stringResource(R.string.all)
            } else {
                // Values of the form "<number>-<number>" get a formatted label; others are shown as they are.
                val parts = value.split("-")
                // Example: "3-2024" gives month 3 and year 2024 for the formatted label; "abc" or
                // "3" leaves one of them null, so the raw value is shown.
                val month = parts.getOrNull(0)?.toIntOrNull()
                val year = parts.getOrNull(1)?.toIntOrNull()
                if (month != null && year != null) {
                    stringResource(R.string.monthLabel, month, year)
                } else {
                    value
                }
            }
        // Keyed on onSelect and value, so the same action object is reused across recompositions
        // until either changes.
        val selectAction = remember(onSelect, value) { ChipSelectAction(onSelect, value) }
        LinearChip(isSelected, selectAction) { ChipLabelContent(label)() }
    }
}
