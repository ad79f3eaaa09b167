package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The restore run of MemoryStore.restore: each section of the loaded backup is written back
 * through the store's BackupRepository as a child job of the restore's coroutineScope (the
 * SaveBatch* steps and the sections written here), so the scope returns once every section is
 * written and one failure cancels the rest. The settings file and the message embeddings are read
 * from the archive as text.
 */
class BackupDataRestorer(
    private val registry: ItemRegistry,
    private val store: MemoryStore,
    private val data: CrossPlatformBackupData,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = store.backupRepository
        scope.launch { SaveBatchOne(store, data)() }
        scope.launch { SaveBatchTwo(store, data)() }
        scope.launch { SaveBatchThree(store, data)() }
        scope.launch { SaveBatchFour(store, data)() }
        scope.launch { SaveBatchFive(store, data)() }
        scope.launch { SaveBatchSix(store, data)() }
        scope.launch { SaveBatchSeven(store, data)() }
        scope.launch { SaveBatchEight(store, data)() }
        scope.launch { SaveBatchNine(store, data)() }
        scope.launch { SaveBatchTen(store, data)() }
        scope.launch { SaveBatchEleven(store, data)() }
        scope.launch { SaveBatchTwelve(store, data)() }
        scope.launch { SaveBatchThirteen(store, data)() }
        scope.launch { repository.importMemoryCores(data.memoryCore) }
        scope.launch { repository.backupMemoryFragments(data.memoryFragments) }
        scope.launch { repository.importIntimacyEvents(data.intimacyEvents) }
        scope.launch { repository.importTimelineEvents(data.timelineEvents) }
        scope.launch { repository.importWeeklyReports(data.weeklyReports) }
        scope.launch { repository.importGroupChatMetas(data.groupChatMeta) }
        registry.getItemByName("data/message_embeddings.json")?.let { file ->
            scope.launch { repository.importMessageEmbeddingsJson(file.bytes.fromBytes()) }
        }
        registry.getItemByName("settings.json")?.let { file ->
            scope.launch { repository.backupSettings(file.bytes.fromBytes()) }
        }
    }
}
