package unnamed

class SaveBatchEight(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Passes only source.lifeEvents to importExtraRecords; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.importExtraRecords(source.lifeEvents)
    }
}
