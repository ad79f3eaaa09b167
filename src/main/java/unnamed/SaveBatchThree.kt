package unnamed

class SaveBatchThree(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.eventLogs, through importEventLogs; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.importEventLogs(source.eventLogs)
    }
}
