/*
 * Hands source.personaSeeds to backupRepository.importPersonaSeeds when invoked; no other source
 * field is read.
 */
package unnamed

class SaveBatchTen(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    suspend operator fun invoke() {
        store.backupRepository.importPersonaSeeds(source.personaSeeds)
    }
}
