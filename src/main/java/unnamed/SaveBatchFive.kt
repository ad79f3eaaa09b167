package unnamed

class SaveBatchFive(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Passes only source.stageSummaries to restoreAll; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.restoreAll(source.stageSummaries)
    }
}
