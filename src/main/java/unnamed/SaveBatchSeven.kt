package unnamed

class SaveBatchSeven(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.relationshipConfirmations through backupRelationshipConfirmations; nothing
     * else here.
     */
    suspend operator fun invoke() {
        store.backupRepository.backupRelationshipConfirmations(source.relationshipConfirmations)
    }
}
