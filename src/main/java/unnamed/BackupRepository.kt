/*
 * Restores a backup by handing each kind of record to its matching repository or store, mostly one
 * record at a time in list order. Sessions, messages, relation edges and extra records are left to
 * subclasses through abstract methods. A lazily created, lenient Json instance decodes message
 * embeddings from a string, and the decoded list then goes through the list-based embedding
 * import. Life-state import saves every persona state and, when life data is present, also writes
 * a string snapshot to the life repository, skipping any snapshot that fails without stopping the
 * loop.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * 备份门面：把备份中的各类数据写回对应的仓库与存储。
 *
 * 会话、消息等需要平台侧处理的数据由子类实现对应的抽象方法。
 */
abstract class BackupRepository(
    val settingsStore: SettingsStore,
    val personaRepository: PersonaRepository,
    val chatRepository: ChatRepository,
    val diaryRepository: DiaryRepository,
    val memoryCoreRepository: MemoryCoreRepository,
    val memoryFragmentRepository: MemoryFragmentDao,
    val intimacyEventRepository: Transformer2,
    val timelineEventRepository: TimelineRepository,
    val weeklyReportRepository: ReportRepository,
    val groupChatMetaRepository: GroupMetaRepository,
    val personaStateRepository: PersonaStateRepository,
    val preferenceRepository: PreferenceRepository,
    val eventLogRepository: EventLogRepository,
    val userBehaviorRepository: UserBehaviorRepository,
    val relationshipConfirmationRepository: CreditLocalService,
    val chatVectorMemoryProvider: ChatVectorMemoryProvider,
    val lifeRepository: ProfileRepository,
    val socialMemoryStore: SocialMemoryQueries,
    val personaSeedStore: PersonaSeedStore,
) {
    // 解析备份 JSON 用的实例，首次使用时创建。
    val databaseLazy = lazy {
        // Unknown keys are ignored, so backups carrying extra fields still decode, and lenient
        // mode accepts relaxed JSON syntax; encodeDefaults only matters when encoding.
        Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = false
        }
    }

    /**
     * Reading this property creates the Json instance on first access; Kotlin's default lazy is
     * synchronized, so concurrent first reads share one instance.
     */
    val database: Json get() = databaseLazy.value

    abstract suspend fun backupChatSessions(sessions: List<Any>)

    abstract suspend fun backupChatMessages(messages: List<Any>)

    abstract suspend fun importRelationEdges(edges: List<Any>)

    abstract suspend fun importExtraRecords(records: List<Any>)

    suspend fun importPersonas(personas: List<Persona>) {
        personas.forEach { personaRepository.updateItem(it) }
    }

    suspend fun importUserPreferences(prefs: List<Preference>) {
        preferenceRepository.save(prefs)
    }

    open suspend fun importDiaries(diaries: List<DiaryEntry>) {
        diaries.forEach { diaryRepository.insert(it) }
    }

    open suspend fun importMemoryCores(memories: List<Memory>) {
        memories.forEach { memoryCoreRepository.storeMemory(it) }
    }

    suspend fun backupMemoryFragments(entries: List<MemoryEntry>) {
        entries.forEach { entry ->
            val normalizedKey = entry.id.substringBefore(":")
            if (normalizedKey.isNotBlank()) {
                memoryFragmentRepository.save(normalizedKey, entry)
            }
        }
    }

    suspend fun importLifeStates(states: List<PersonaState>) {
        for (ps in states) {
            personaStateRepository.savePersonaState(ps)
            // 存在生活域数据时同步写入 lifeRepository。
            val hasLifeData = ps.lifeCash != 0L ||
                ps.lifeSavings != 0L ||
                ps.lifeGoalsJson != "[]" ||
                ps.lifeAssetsJson != "[]" ||
                ps.lifePositionAoi.isNotEmpty()
            // Life data counts as present when cash or savings is nonzero, goals or assets JSON
            // differ from the literal "[]", or the position is non-empty; a state with 0, 0, "[]",
            // "[]" and an empty position writes no snapshot, even if presence, needs or seed are
            // set.
            if (hasLifeData) {
                try {
                    // The snapshot is keyed by the persona state id, and every value is sent as a
                    // string, with the numeric fields converted through toString.
                    lifeRepository.saveSnapshot(
                        ps.id,
                        mapOf(
                            "lifeCash" to ps.lifeCash.toString(),
                            "lifeSavings" to ps.lifeSavings.toString(),
                            "lifePresence" to ps.lifePresence,
                            "lifePositionAoi" to ps.lifePositionAoi,
                            "lifeNeedsJson" to ps.lifeNeedsJson,
                            "lifeAssetsJson" to ps.lifeAssetsJson,
                            "lifeRngSeed" to ps.lifeRngSeed.toString(),
                            "lifeGoalsJson" to ps.lifeGoalsJson,
                        ),
                    )
                } catch (ce: CancellationException) {
                    // Cancellation is rethrown before the generic catch below, so a cancelled
                    // coroutine stops the restore rather than continuing with the next state.
                    throw ce
                } catch (e: Exception) {
                    // 单条写入失败时跳过，继续恢复其余数据。
                }
            }
        }
    }

    suspend fun importEventLogs(events: List<GrowthEvent>) {
        events.forEach { eventLogRepository.save(it) }
    }

    suspend fun importTimelineEvents(events: List<TimelineEvent>) {
        events.forEach { timelineEventRepository.save(it) }
    }

    suspend fun importWeeklyReports(reports: List<WeeklyReport>) {
        reports.forEach { weeklyReportRepository.saveReport(it) }
    }

    suspend fun importGroupChatMetas(metas: List<GroupChatMeta>) {
        metas.forEach { groupChatMetaRepository.savePage(it) }
    }

    suspend fun importUserBehaviors(behaviors: List<UserBehaviorPattern>) {
        behaviors.forEach { userBehaviorRepository.save(it) }
    }

    open suspend fun importIntimacyEvents(events: List<IntimacyEvent>) {
        events.forEach { intimacyEventRepository.process(it) }
    }

    open suspend fun importMessageEmbeddings(embeddings: List<MessageEmbeddingRecord>) {
        // An empty list returns early, so insertAll is never called with nothing to insert.
        if (embeddings.isEmpty()) return
        chatVectorMemoryProvider.insertAll(embeddings)
    }

    open suspend fun importMessageEmbeddingsJson(json: String) {
        // Blank input is treated as "no embeddings" and is not decoded.
        if (json.isBlank()) return
        val decoded = try {
            database.decodeFromString(
                ListSerializer(MessageEmbeddingRecord.serializer()),
                json,
            )
        } catch (throwable: Exception) {
            AppLogger.warn(
                "BackupRepositoryGateway",
                "Failed to decode message_embeddings: ${throwable.message}",
            )
            // A decode failure is logged as a warning and becomes an empty list, so the call below
            // returns without inserting anything.
            emptyList()
        }
        importMessageEmbeddings(decoded)
    }

    open suspend fun importPersonaSeeds(seeds: List<PersonaSeedRecord>) {
        seeds.forEach { seed ->
            personaSeedStore.put(seed.personaId, PersonaSeedRecordMapper.toSeed(seed))
        }
    }

    open suspend fun importSocialMemories(memories: List<SocialMemory>) {
        // Each social memory is converted to an entity before it is inserted.
        memories.forEach { socialMemoryStore.insert(it.toEntity()) }
    }

    suspend fun backupSettings(settingsJson: String) {
        // The settings JSON is passed on as an unparsed string; only importApiKeys reads it.
        settingsStore.importApiKeys(settingsJson)
    }

    suspend fun backupRelationshipConfirmations(confirmations: List<CreditModel>) {
        confirmations.forEach { relationshipConfirmationRepository.insertCredit(it) }
    }
}
