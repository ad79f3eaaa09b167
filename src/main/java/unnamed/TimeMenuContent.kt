/*
 * Renders one dropdown row per hour option, with the suffix appended only to the shown label.
 * Clicking a row stores the bare item in hourText and closes the menu. It then calls onConfirm
 * with the new hour and whatever minuteText currently holds.
 */
package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.ColumnScope

private class TimeMenuContent(
    private val items: List<String>,
    private val hourText: MutableState<String>,
    private val onConfirm: (String, String) -> Unit,
    private val minuteText: MutableState<String>,
    private val suffix: String,
    private val hourOpen: MutableState<Boolean>,
) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(p1: ColumnScope) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(item + suffix) },
                onClick = {
                    hourText.value = item
                    hourOpen.value = false
                    onConfirm(hourText.value, minuteText.value)
                },
            )
        }
    }
}
