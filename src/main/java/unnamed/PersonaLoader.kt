/*
 * Reads personas from a backup section by fetching one named registry item, decoding its bytes to
 * text and parsing a JSON list with the store's Json.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class PersonaLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<Persona> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<Persona> = load()

    suspend fun load(): List<Persona> {
        val resource = registry.getItemByName("data/personas.json")
        val text = resource?.bytes?.decodeToString()
        return if (text != null) {
            try {
                store.json().decodeFromString<List<Persona>>(text)
            } catch (e: Exception) {
                // Parse errors of any kind are rethrown as IllegalStateException with the path and
                // cause message.
                throw IllegalStateException("备份文件损坏：data/personas.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
