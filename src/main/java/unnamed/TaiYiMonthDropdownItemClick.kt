package unnamed

class TaiYiMonthDropdownItemClick(
    private val text: String,
    private val onPicked: (String, String, String) -> Unit,
    private val target: MutableValueState<String>,
    private val pickedFlag: MutableValueState<Boolean>,
    private val inputText: MutableValueState<String>,
    private val displayText: MutableValueState<String>
) : () -> Unit {
    /**
     * Target is written before the callback runs, so onPicked receives the newly chosen value
     * rather than the previous one.
     */
    override fun invoke() {
        setDisplayText(target, sN0.u0(text, "月"))
        setPickedFlag(pickedFlag, false)
        onPicked(getInputText(inputText), getYearText(target), getDisplayText(displayText))
    }
}
