package unnamed

class SaveBatchTwelve(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Passes only source.messages to backupChatMessages; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.backupChatMessages(source.messages)
    }
}
