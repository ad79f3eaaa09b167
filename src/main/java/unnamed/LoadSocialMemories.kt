/*
 * Decodes a backup's social-memory JSON entry from an ItemRegistry into a list, using the JSON
 * settings that MemoryStore.jsonConfig builds from the store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class LoadSocialMemories(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<SocialMemory> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<SocialMemory> = invoke()

    suspend operator fun invoke(): List<SocialMemory> {
        val item = registry.getItemByName("data/social_memories.json")
        // A null item, byte array or converted text returns an empty list, so an absent entry is
        // not an error.
        val jsonStr = item?.bytes?.fromBytes() ?: return emptyList()
        return try {
            val json = MemoryStore.jsonConfig(store)
            json.decodeFromString<List<SocialMemory>>(jsonStr)
        } catch (e: Exception) {
            // Every decode failure becomes an IllegalStateException naming the entry; the original
            // exception is kept only as message text.
            throw IllegalStateException(
                "备份文件损坏：data/social_memories.json 解析失败 (${e.message})"
            )
        }
    }
}
