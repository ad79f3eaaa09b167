package unnamed

class SaveBatchOne(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.personaStates, through saveLifeStates; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.saveLifeStates(source.personaStates)
    }
}
