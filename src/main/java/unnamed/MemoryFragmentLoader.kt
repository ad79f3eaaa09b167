/*
 * Turns the memory-fragment section of a backup into MemoryEntry values; load reads a named item
 * from the registry, decodes it as UTF-8 and parses a JSON list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class MemoryFragmentLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<MemoryEntry> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<MemoryEntry> = load()

    suspend fun load(): List<MemoryEntry> {
        val resource = registry.getItemByName("data/memory_fragments.json")
        val text = resource?.bytes?.decodeToString()
        return if (text != null) {
            try {
                store.json().decodeFromString<List<MemoryEntry>>(text)
            } catch (e: Exception) {
                // Any parse exception becomes IllegalStateException naming the file and the
                // original message.
                throw IllegalStateException("备份文件损坏：data/memory_fragments.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
