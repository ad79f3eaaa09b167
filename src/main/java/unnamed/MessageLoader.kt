/*
 * Restores chat messages from a backup: invoke ignores its scope and calls load, which looks up
 * one registry item by path and parses its UTF-8 text as a JSON list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class MessageLoader(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<ChatMessage> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<ChatMessage> = load()

    suspend fun load(): List<ChatMessage> {
        val resource = registry.getItemByName("data/messages.json")
        val text = resource?.bytes?.decodeToString()
        // A missing item or missing bytes returns an empty list rather than throwing.
        return if (text != null) {
            try {
                store.json().decodeFromString<List<ChatMessage>>(text)
            } catch (e: Exception) {
                throw IllegalStateException("备份文件损坏：data/messages.json 解析失败 (${e.message})")
            }
        } else emptyList()
    }
}
