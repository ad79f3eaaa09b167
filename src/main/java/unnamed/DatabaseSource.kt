package unnamed

import android.content.Context
import chat.anai.app.data.local.AnaiDatabase

/**
 * The app's side of BackupRepository, which BackupExporter builds for each restore: the
 * repositories over this database and settings, and the sections that the platform writes itself
 * (chat messages, life and stage summaries, life events).
 */
class DatabaseSource(
    context: Context,
    private val db: AnaiDatabase,
    settingsStore: SettingsStore,
    embeddings: ChatVectorMemoryProvider = EntryRepository(db.remoteCallHandler()),
) : BackupRepository(
    settingsStore,
    ItemRepository(db.itemDao(), AuthTokenProviderImpl(AuthManager(context))),
    ChatRepository2(
        db.chatMessageDao(),
        VectorSyncImpl(embeddings, ChatVectorMemory(TextEmbedderAccess.getTextEmbedder(), embeddings, InMemoryKeyValueStore)),
        null,
    ),
    DiaryRepositoryImpl(db.diaryEntryDao()),
    MemoryCoreRepositoryImpl(MemoryDao2Impl(db), TextEmbedderAccess.getTextEmbedder()),
    MemoryFragmentDao(db),
    WeeklyReportWriter(db),
    TimelineRepositoryImpl(db.timelineDao()),
    WeeklyReportRepositoryImpl(db.profileApi()),
    PageRepository(db.groupChatDao()),
    PersonaStateRepository2(db.personaStateDao(), db.albumApi(), db.playlistApi(), db.artistApi()),
    PreferenceRepositoryImpl(PreferenceDaoImpl(db)),
    EventLogRepositoryImpl(db.albumApi()),
    UserBehaviorRepositoryImpl(db.showApi()),
    CreditLocalRepository(db.creditDao()),
    embeddings,
    ProfileRepositoryImpl(db.personaStateDao(), db.eventDao()),
    db.relationshipDao(),
    PersistentPersonaSeedStore(context),
) {
    /** The backup's life summaries (SaveBatchSix). */
    override suspend fun backupChatSessions(sessions: List<Any>) {
        for (summary in sessions.map { it as LifeSummary }) {
            db.playlistApi().insert(LifeSummaryEntity(summary.id, summary.personaId, summary.text, summary.timestamp, summary.diaryCountBase))
        }
    }

    /** The chat messages, each into its chat with its id, through the chat repository. */
    override suspend fun backupChatMessages(messages: List<Any>) {
        for (message in messages.map { it as ChatMessage }) {
            chatRepository.updateMessage(message.personaId ?: continue, message)
        }
    }

    /** The backup's stage summaries (SaveBatchFive). */
    override suspend fun importRelationEdges(edges: List<Any>) {
        for (summary in edges.map { it as StageSummary }) {
            db.artistApi().insert(StageSummaryEntity(summary.id, summary.personaId, summary.text, summary.timestamp, summary.diaryCountBase))
        }
    }

    /** The backup's life events (SaveBatchEight). */
    override suspend fun importExtraRecords(records: List<Any>) {
        db.eventDao().upsertEvents(
            records.map { it as LifeEventRecord }.map { EventRow(0L, it.personaId, it.type, it.payload, it.eventId, it.timestamp) },
        )
    }
}
