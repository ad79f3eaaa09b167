/*
 * Zero-argument callback that calls saveSettings on the given SettingsViewModel each time it is
 * invoked.
 */
package unnamed

class SettingsTriggerAction(
    private val feedbackFormHasInput: SettingsViewModel,
) : Function0<Unit> {
    fun trigger() {
        feedbackFormHasInput.saveSettings()
    }

    override operator fun invoke() {
        trigger()
    }
}
