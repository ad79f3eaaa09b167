/*
 * Decodes a backup's stage-summary JSON entry from an ItemRegistry into a list, using the JSON
 * settings that MemoryStore.jsonConfig builds from the store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class LoadStageSummaries(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<StageSummary> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<StageSummary> = invoke()

    suspend operator fun invoke(): List<StageSummary> {
        val item = registry.getItemByName("data/stage_summaries.json")
        // A null item, byte array or converted text yields an empty list, so a backup without this
        // entry still loads.
        val jsonStr = item?.bytes?.fromBytes() ?: return emptyList()
        return try {
            val json = MemoryStore.jsonConfig(store)
            json.decodeFromString<List<StageSummary>>(jsonStr)
        } catch (e: Exception) {
            // Any exception from building the config or decoding is rethrown as
            // IllegalStateException with the entry path, and its cause is not attached.
            throw IllegalStateException(
                "备份文件损坏：data/stage_summaries.json 解析失败 (${e.message})"
            )
        }
    }
}
