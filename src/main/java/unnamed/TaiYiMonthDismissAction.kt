package unnamed

class TaiYiMonthDismissAction(
    private val pickedFlag: MutableValueState<Boolean>
) : () -> Unit {
    /**
     * Closes the month menu by clearing pickedFlag; the chosen value stays.
     */
    override fun invoke() {
        setPickedFlag(pickedFlag, false)
    }
}
