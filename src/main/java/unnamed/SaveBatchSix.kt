package unnamed

class SaveBatchSix(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Passes only source.lifeSummaries to backupChatSessions; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.backupChatSessions(source.lifeSummaries)
    }
}
