/*
 * Decodes a backup's weekly-report JSON entry from an ItemRegistry into a list, using the JSON
 * settings that MemoryStore.jsonConfig builds from the store.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

class LoadWeeklyReports(
    private val store: MemoryStore,
    private val registry: ItemRegistry
) : suspend (CoroutineScope) -> List<WeeklyReport> {
    /** Run as a section loader of MemoryStore.loadBackupData (the block of its async). */
    override suspend fun invoke(scope: CoroutineScope): List<WeeklyReport> = invoke()

    suspend operator fun invoke(): List<WeeklyReport> {
        val item = registry.getItemByName("data/weekly_reports.json")
        // A null item, byte array or converted text gives an empty list, so a backup lacking this
        // entry is accepted.
        val jsonStr = item?.bytes?.fromBytes() ?: return emptyList()
        return try {
            val json = MemoryStore.jsonConfig(store)
            json.decodeFromString<List<WeeklyReport>>(jsonStr)
        } catch (e: Exception) {
            // Any decode failure is rethrown as IllegalStateException naming the entry; the
            // original exception survives only as message text.
            throw IllegalStateException(
                "备份文件损坏：data/weekly_reports.json 解析失败 (${e.message})"
            )
        }
    }
}
