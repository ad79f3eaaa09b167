/*
 * Renders one dropdown row per minute option, with the suffix appended only to the shown label.
 * Clicking a row stores the bare item in minuteText and closes the menu. It then calls onConfirm
 * with the hour and minute texts, where the hour is whatever hourText holds at that moment.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class EndTimeMenuContent(
    private val items: List<String>,
    private val minuteText: MutableState<String>,
    private val onConfirm: (String, String) -> Unit,
    private val hourText: MutableState<String>,
    private val suffix: String,
    private val minuteOpen: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(item + suffix) },
                onClick = {
                    minuteText.value = item
                    minuteOpen.value = false
                    onConfirm(hourText.value, minuteText.value)
                },
            )
        }
    }
}
