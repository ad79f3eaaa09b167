package unnamed

class SaveBatchThree(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.eventLogs, through saveEventLogs; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.saveEventLogs(source.eventLogs)
    }
}
