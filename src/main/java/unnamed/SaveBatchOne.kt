package unnamed

class SaveBatchOne(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.personaStates, through importLifeStates; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.importLifeStates(source.personaStates)
    }
}
