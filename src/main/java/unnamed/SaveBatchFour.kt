package unnamed

class SaveBatchFour(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.userBehaviorPatterns, through importUserBehaviors; other fields stay
     * untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.importUserBehaviors(source.userBehaviorPatterns)
    }
}
