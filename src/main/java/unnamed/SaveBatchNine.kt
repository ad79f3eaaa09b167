/*
 * Hands source.socialMemories to backupRepository.importSocialMemories when invoked; no other
 * source field is read.
 */
package unnamed

class SaveBatchNine(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    suspend operator fun invoke() {
        store.backupRepository.importSocialMemories(source.socialMemories)
    }
}
