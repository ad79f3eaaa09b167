package unnamed

class SaveBatchFive(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Passes only source.stageSummaries to importRelationEdges; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.importRelationEdges(source.stageSummaries)
    }
}
