package unnamed

class SaveBatchEleven(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.personas, through savePersonas; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.savePersonas(source.personas)
    }
}
