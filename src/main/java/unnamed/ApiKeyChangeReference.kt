package unnamed

/**
 * Passes the raw text to setApiKey, so any trimming or validation happens there.
 */
internal class ApiKeyChangeReference(private val viewModel: SettingsViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.setApiKey(p1)
    }
}
