/*
 * Turns a backup's timeline-event JSON entry, fetched from an ItemRegistry, into a list using the
 * JSON settings that MemoryStore.jsonConfig builds from the store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class LoadTimelineEvents(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<TimelineEvent> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<TimelineEvent> = invoke()

    suspend operator fun invoke(): List<TimelineEvent> {
        val item = registry.getItemByName("data/timeline_events.json")
        // A missing item, null bytes or null converted text short-circuits to an empty list rather
        // than failing.
        val jsonStr = item?.bytes?.fromBytes() ?: return emptyList()
        return try {
            val json = MemoryStore.jsonConfig(store)
            json.decodeFromString<List<TimelineEvent>>(jsonStr)
        } catch (e: Exception) {
            // A malformed entry surfaces as IllegalStateException naming the file; only the
            // message of the original exception is carried over.
            throw IllegalStateException(
                "备份文件损坏：data/timeline_events.json 解析失败 (${e.message})"
            )
        }
    }
}
