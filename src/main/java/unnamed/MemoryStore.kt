/*
 * MemoryStore reads a cross-platform backup from an ItemRegistry and restores it. readBackup first
 * checks the manifest and then calls loadBackupData, which runs one loader per section on
 * Dispatchers.IO and builds a CrossPlatformBackupData from their results. restore checks the
 * manifest again, runs BackupDataRestorer over that data and logs only when it succeeds. One
 * lenient Json parser is created per store and handed out through json() and jsonConfig.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json

class MemoryStore(
    val backupRepository: BackupRepository,
) {
    /**
     * Unknown JSON keys are skipped instead of failing the decode, so extra fields in a section do
     * not abort loading.
     */
    private val json: Json = Json { ignoreUnknownKeys = true }

    /** The loaders' parser (MessageLoader and the others read it as store.json()). */
    fun json(): Json = json

    /**
     * Runs the block through SuspendBlockRunner as a child of origin on the IO dispatcher; the
     * Deferred is star-typed, so callers can only await completion or failure, not a value.
     */
    fun runAsync(origin: CoroutineScope, block: suspend () -> Unit): Deferred<*> = origin.async(Dispatchers.IO) { SuspendBlockRunner(block).run() }

    /**
     * The manifest result is discarded; the call is there for its checks, so a missing, unparsable
     * or too-new manifest throws before any section loader starts.
     */
    suspend fun readBackup(registry: ItemRegistry): CrossPlatformBackupData {
        readManifest(registry)
        return loadBackupData(registry)
    }

    suspend fun loadBackupData(registry: ItemRegistry): CrossPlatformBackupData {
        // every section loads in parallel; results are awaited one after another
        val loadedData = coroutineScope {
            // Each loader object is itself the async block, and all share this store and the same
            // registry.
            val personasA = async(Dispatchers.IO, block = PersonaLoader(this@MemoryStore, registry))
            val messagesA = async(Dispatchers.IO, block = MessageLoader(this@MemoryStore, registry))
            val diaryA = async(Dispatchers.IO, block = DiaryEntryLoader(this@MemoryStore, registry))
            val coresA = async(Dispatchers.IO, block = MemoryCoreLoader(this@MemoryStore, registry))
            val fragsA = async(Dispatchers.IO, block = MemoryFragmentLoader(this@MemoryStore, registry))
            val eventsA = async(Dispatchers.IO, block = IntimacyEventLoader(this@MemoryStore, registry))
            val tlA = async(Dispatchers.IO, block = LoadTimelineEvents(this@MemoryStore, registry))
            val wrA = async(Dispatchers.IO, block = LoadWeeklyReports(this@MemoryStore, registry))
            val sessionsA = async(Dispatchers.IO, block = GroupChatMetaLoader(this@MemoryStore, registry))
            val statesA = async(Dispatchers.IO, block = PersonaStateLoader(this@MemoryStore, registry))
            val configA = async(Dispatchers.IO, block = PreferenceLoader(this@MemoryStore, registry))
            val logsA = async(Dispatchers.IO, block = EventLogLoader(this@MemoryStore, registry))
            val behaviorA = async(Dispatchers.IO, block = LoadUserBehaviorPatterns(this@MemoryStore, registry))
            val stageA = async(Dispatchers.IO, block = LoadStageSummaries(this@MemoryStore, registry))
            val lifeA = async(Dispatchers.IO, block = LifeSummaryLoader(this@MemoryStore, registry))
            val relA = async(Dispatchers.IO, block = RelationshipConfirmationLoader(this@MemoryStore, registry))
            val lifeEventsA = async(Dispatchers.IO, block = LifeEventLoader(this@MemoryStore, registry))
            val socialMemsA = async(Dispatchers.IO, block = LoadSocialMemories(this@MemoryStore, registry))
            // The awaits below fill the constructor by position, so a new section needs its await
            // placed at the matching parameter slot.
            val seedsA = async(Dispatchers.IO, block = PersonaSeedLoader(this@MemoryStore, registry))

            // Inside coroutineScope, if any loader fails, the other loaders are cancelled and that
            // exception is rethrown from the first await that meets it, so no partial data is
            // returned. The settings and the message embeddings are read by the restorer itself.
            CrossPlatformBackupData(
                null,
                personasA.await(),
                messagesA.await(),
                diaryA.await(),
                coresA.await(),
                fragsA.await(),
                eventsA.await(),
                tlA.await(),
                wrA.await(),
                sessionsA.await(),
                statesA.await(),
                configA.await(),
                logsA.await(),
                behaviorA.await(),
                stageA.await(),
                lifeA.await(),
                relA.await(),
                emptyList(),
                lifeEventsA.await(),
                socialMemsA.await(),
                seedsA.await()
            )
        }
        return loadedData
    }

    /**
     * Not suspending and with no cache, so both readBackup and restore parse manifest.json again.
     */
    fun readManifest(registry: ItemRegistry): BackupManifest {
        val item = registry.getItemByName("manifest.json")
            ?: throw IllegalStateException("备份文件损坏：缺少清单")
        // The bytes are decoded as UTF-8; a null from fromJson is turned into an exception here.
        val manifest = BackupManifest.fromJson(item.readBytes().decodeToString())
            ?: throw IllegalStateException("备份清单解析失败")
        // Version 2 or lower passes, while version 3 throws, and the message includes the number.
        if (manifest.version > 2) {
            throw IllegalStateException("备份版本(${manifest.version})高于当前应用支持版本")
        }
        return manifest
    }

    suspend fun restore(data: CrossPlatformBackupData, registry: ItemRegistry): BackupManifest {
        val manifest = readManifest(registry)
        // coroutineScope waits for the restorer and any children it starts; if it throws, the log
        // line and the return are skipped.
        coroutineScope(BackupDataRestorer(registry, this@MemoryStore, data))
        AppLogger.info(
            "CrossPlatformBackupImporter",
            "Restored universal backup v${manifest.version} from ${manifest.sourcePlatform}"
        )
        return manifest
    }

    /**
     * jsonConfig returns the same instance as json(), so both paths decode with identical
     * settings.
     */
    companion object {
        /** The parser the section loaders decode with (LoadTimelineEvents and the others call it). */
        fun jsonConfig(store: MemoryStore): Json = store.json
    }
}

/** A backup file's bytes as text. */
fun ByteArray.fromBytes(): String = decodeToString()
