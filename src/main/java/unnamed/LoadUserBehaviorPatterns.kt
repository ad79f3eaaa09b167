/*
 * Reads a backup's user-behavior-pattern JSON entry from an ItemRegistry and decodes it into a
 * list, using the JSON settings that MemoryStore.jsonConfig builds from the store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class LoadUserBehaviorPatterns(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<UserBehaviorPattern> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<UserBehaviorPattern> = invoke()

    suspend operator fun invoke(): List<UserBehaviorPattern> {
        val item = registry.getItemByName("data/user_behavior_patterns.json")
        // If the item, its bytes or the converted text is null, an empty list is returned, so a
        // missing entry does not stop the load.
        val jsonStr = item?.bytes?.fromBytes() ?: return emptyList()
        return try {
            val json = MemoryStore.jsonConfig(store)
            json.decodeFromString<List<UserBehaviorPattern>>(jsonStr)
        } catch (e: Exception) {
            // Every failure in the try block, decode errors included, is rethrown as
            // IllegalStateException naming this entry, without the original exception attached as
            // cause.
            throw IllegalStateException(
                "备份文件损坏：data/user_behavior_patterns.json 解析失败 (${e.message})"
            )
        }
    }
}
