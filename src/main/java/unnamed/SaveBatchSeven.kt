package unnamed

class SaveBatchSeven(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.relationshipConfirmations through saveRelationshipConfirmations; nothing
     * else here.
     */
    suspend operator fun invoke() {
        store.backupRepository.saveRelationshipConfirmations(source.relationshipConfirmations)
    }
}
