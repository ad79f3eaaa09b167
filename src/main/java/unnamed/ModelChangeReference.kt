package unnamed

/**
 * Passes the raw text to setModel, so any trimming or validation happens there.
 */
internal class ModelChangeReference(private val viewModel: SettingsViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.setModel(p1)
    }
}
