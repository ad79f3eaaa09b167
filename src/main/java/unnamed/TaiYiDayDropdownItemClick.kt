package unnamed

class TaiYiDayDropdownItemClick(
    private val text: String,
    private val onPicked: (String, String, String) -> Unit,
    private val target: MutableValueState<String>,
    private val openFlag: MutableValueState<Boolean>,
    private val inputText: MutableValueState<String>,
    private val yearText: MutableValueState<String>
) : () -> Unit {
    /**
     * Target is written before the callback runs, so onPicked receives the newly chosen day rather
     * than the previous one.
     */
    override fun invoke() {
        setPickedText(target, sN0.u0(text, "日"))
        setOpenFlag(openFlag, false)
        onPicked(getInputText(inputText), getYearText(yearText), getDisplayText(target))
    }
}
