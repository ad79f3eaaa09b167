package unnamed

class TaiYiDayDismissAction(
    private val openFlag: MutableValueState<Boolean>
) : () -> Unit {
    /**
     * Closes the day menu by clearing openFlag; the chosen value stays.
     */
    override fun invoke() {
        setOpenFlag(openFlag, false)
    }
}
