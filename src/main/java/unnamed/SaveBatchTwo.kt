package unnamed

class SaveBatchTwo(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.preferences, through importUserPreferences; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.importUserPreferences(source.preferences)
    }
}
