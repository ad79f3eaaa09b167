package unnamed

/** What the weekly report screen shows. */
data class WeeklyReportUiState(
    val personaId: String,
    val isFreeUser: Boolean,
    val personaName: String = "",
    val sessions: List<WeeklyReport> = emptyList(),
    val isGenerating: Boolean = false,
    val errorMessage: String? = null,
    val canGenerate: Boolean = false,
) {
    val hasError: Boolean get() = errorMessage != null
    val reports: List<WeeklyReport> get() = sessions
    val displayName: String get() = personaName
    /** Free users see the locked card instead of generating. */
    val isLocked: Boolean get() = isFreeUser
    /** The locked card leads to the settings when the account's own API key is missing. */
    fun usesSecondaryAction(): Boolean = canGenerate
}
