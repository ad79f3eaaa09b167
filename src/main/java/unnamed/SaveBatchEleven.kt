package unnamed

class SaveBatchEleven(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    /**
     * Writes only source.personas, through importPersonas; other fields stay untouched.
     */
    suspend operator fun invoke() {
        store.backupRepository.importPersonas(source.personas)
    }
}
