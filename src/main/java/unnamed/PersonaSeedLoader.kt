/*
 * Loads persona seed records from a backup; load takes a single registry item by path, decodes its
 * bytes as UTF-8 and parses the text as a JSON list, and invoke calls load with the scope unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class PersonaSeedLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<PersonaSeedRecord> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<PersonaSeedRecord> = load()

    suspend fun load(): List<PersonaSeedRecord> {
        val resource = registry.getItemByName("data/persona_seeds.json")
        val text = resource?.bytes?.decodeToString()
        // A missing section yields an empty list.
        return if (text != null) {
            try {
                store.json().decodeFromString<List<PersonaSeedRecord>>(text)
            } catch (e: Exception) {
                throw IllegalStateException("备份文件损坏：data/persona_seeds.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
