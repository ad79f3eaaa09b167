/*
 * Parses the intimacy-event section of a backup: the registry item's bytes are decoded as UTF-8
 * and read by the store's Json as a list, and invoke runs load with its scope unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class IntimacyEventLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<IntimacyEvent> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<IntimacyEvent> = load()

    suspend fun load(): List<IntimacyEvent> {
        val resource = registry.getItemByName("data/intimacy_events.json")
        val text = resource?.bytes?.decodeToString()
        return if (text != null) {
            try {
                store.json().decodeFromString<List<IntimacyEvent>>(text)
            } catch (e: Exception) {
                // Malformed JSON or a type mismatch surfaces as IllegalStateException with the
                // path and cause message.
                throw IllegalStateException("备份文件损坏：data/intimacy_events.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
