/*
 * Handles a pick from the day list: stores the item text minus a trailing "日" in target, clears
 * openFlag, then reports through onPicked.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TaiYiDayDropdownItemClick(
    private val text: String,
    private val onPicked: (String, String, String) -> Unit,
    private val target: MutableState<String>,
    private val openFlag: MutableState<Boolean>,
    private val inputText: MutableState<String>,
    private val yearText: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        target.value = text.removeSuffix("日")
        openFlag.value = false
        // This runs after target is written, so onPicked gets (inputText, yearText, new day). For
        // example, item "15日" yields "15". Text without the suffix passes through unchanged.
        onPicked(inputText.value, yearText.value, target.value)
    }
}
