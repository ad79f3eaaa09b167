package unnamed

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class TimeMenuContent(
    private val items: List<String>,
    private val hourText: MutableState<String>,
    private val onConfirm: (String, String) -> Unit,
    private val minuteText: MutableState<String>,
    private val suffix: String,
    private val hourOpen: MutableState<Boolean>,
) : @Composable ((m: ModifierFactory) -> Unit) {
    @Composable
    override fun invoke(p1: ModifierFactory) {
        items.forEach { item ->
            DropdownMenuItem(
                text = { Text(item + suffix) },
                onClick = {
                    setHourText(hourText, item)
                    setHourOpen(hourOpen, open = false)
                    onConfirm(getHourText(hourText), getMinuteText(minuteText))
                },
            )
        }
    }
}
