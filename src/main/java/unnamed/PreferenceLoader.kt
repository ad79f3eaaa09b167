/*
 * Restores preferences from a backup; invoke ignores the scope and calls load, which reads one
 * named registry item and parses its UTF-8 text as a JSON list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class PreferenceLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<Preference> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<Preference> = load()

    suspend fun load(): List<Preference> {
        val resource = registry.getItemByName("data/preferences.json")
        val text = resource?.bytes?.decodeToString()
        // Null text, from a missing item or missing bytes, means an empty list.
        return if (text != null) {
            try {
                store.json().decodeFromString<List<Preference>>(text)
            } catch (e: Exception) {
                throw IllegalStateException("备份文件损坏：data/preferences.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
