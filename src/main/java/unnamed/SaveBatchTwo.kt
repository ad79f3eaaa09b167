package unnamed

class SaveBatchTwo(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.preferences, through savePreferences; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.savePreferences(source.preferences)
    }
}
