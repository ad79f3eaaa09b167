/*
 * Hands source.diaryEntries to backupRepository.importDiaries when invoked; no other source field
 * is read.
 */
package unnamed

class SaveBatchThirteen(
    private val store: MemoryStore,
    private val source: CrossPlatformBackupData
) {
    suspend operator fun invoke() {
        store.backupRepository.importDiaries(source.diaryEntries)
    }
}
