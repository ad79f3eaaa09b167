package unnamed

class SettingsEnableOtherOptionAction(
    private val eventActions: MutableValueState<Boolean>,
) : Function0<Unit> {
    fun enable() {
        // This action only ever sets the state to true and never resets it.
        setSubscriptionSheetFlag(eventActions, true)
    }

    override operator fun invoke() {
        enable()
    }
}
