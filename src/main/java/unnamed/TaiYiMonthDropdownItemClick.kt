/*
 * Handles a pick from the month list: stores the item text minus a trailing "月" in target, clears
 * pickedFlag, then reports through onPicked.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TaiYiMonthDropdownItemClick(
    private val text: String,
    private val onPicked: (String, String, String) -> Unit,
    private val target: MutableState<String>,
    private val pickedFlag: MutableState<Boolean>,
    private val inputText: MutableState<String>,
    private val displayText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        target.value = text.removeSuffix("月")
        pickedFlag.value = false
        // Unlike the day handler, the new value goes second: (inputText, new month, displayText).
        // For example, item "3月" yields "3", and text without the suffix stays unchanged.
        onPicked(inputText.value, target.value, displayText.value)
    }
}
