/*
 * Loads diary entries from a backup: invoke ignores its scope and calls load, which fetches one
 * named registry item, decodes its bytes as UTF-8 and parses them as a JSON list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class DiaryEntryLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<DiaryEntry> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<DiaryEntry> = load()

    suspend fun load(): List<DiaryEntry> {
        val resource = registry.getItemByName("data/diary_entries.json")
        val text = resource?.bytes?.decodeToString()
        // A missing item or null bytes gives an empty list rather than an error.
        return if (text != null) {
            try {
                store.json().decodeFromString<List<DiaryEntry>>(text)
            } catch (e: Exception) {
                throw IllegalStateException("备份文件损坏：data/diary_entries.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
