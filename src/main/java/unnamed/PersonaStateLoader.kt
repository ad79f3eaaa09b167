/*
 * Turns the persona-state section of a backup into PersonaState values by decoding one registry
 * item's bytes as UTF-8 and parsing a JSON list with the store's Json.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class PersonaStateLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<PersonaState> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<PersonaState> = load()

    suspend fun load(): List<PersonaState> {
        val resource = registry.getItemByName("data/persona_states.json")
        val text = resource?.bytes?.decodeToString()
        return if (text != null) {
            try {
                store.json().decodeFromString<List<PersonaState>>(text)
            } catch (e: Exception) {
                // Failures are wrapped in IllegalStateException that keeps the path and the
                // parser's message.
                throw IllegalStateException("备份文件损坏：data/persona_states.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
