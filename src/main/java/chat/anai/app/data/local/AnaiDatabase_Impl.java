/*
 * Implements the Room database by plugging a RoomOpenHelper delegate into the platform open
 * helper. The delegate's createAllTables builds 24 tables with their indexes and records an
 * identity hash, dropAllTables removes them on a destructive migration, and onValidateSchema
 * compares each table's expected columns and indexes with what the opened file holds. onOpen
 * stores the opened database and starts invalidation tracking before user callbacks run, and
 * createInvalidationTracker lists the tables whose writes are reported to observers. Each accessor
 * method hands out one lazily built object per database instance, guarded by double-checked
 * locking on this. clearAllTables deletes the rows of the 24 tables in one transaction, then
 * checkpoints the write-ahead log and vacuums.
 */
package chat.anai.app.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import unnamed.AlbumApi;
import unnamed.AlbumApiImpl;
import unnamed.CursorDao;
import unnamed.CursorDaoImpl;
import unnamed.OutboxDao;
import unnamed.OutboxDaoImpl;
import unnamed.ArtistApi;
import unnamed.ArtistApiImpl;
import unnamed.ChatMessageDaoImpl;
import unnamed.CreditDao;
import unnamed.CreditDaoImpl;
import unnamed.DiaryEntryDao;
import unnamed.DiaryEntryDaoImpl;
import unnamed.EmbeddingDao;
import unnamed.EmbeddingDaoImpl;
import unnamed.MemoryDao;
import unnamed.MemoryDaoImpl;
import unnamed.EventDao;
import unnamed.EventDaoImpl;
import unnamed.GroupChatMetaDao;
import unnamed.GroupChatMetaDao_Impl;
import unnamed.IntimacyEventDao;
import unnamed.PersonaStateDao;
import unnamed.ItemDao;
import unnamed.MediaApi;
import unnamed.MediaApiImpl;
import unnamed.TimelineDaoImpl;
import unnamed.SearchDao;
import unnamed.ChatMessageDao;
import unnamed.MessageDaoImpl;
import unnamed.MessageEmbeddingDao;
import unnamed.NoteApi;
import unnamed.PersonaDaoImpl;
import unnamed.PersonaStateDaoImpl;
import unnamed.PlaylistApi;
import unnamed.PlaylistApiImpl;
import unnamed.WeeklyReportDao;
import unnamed.SocialMemoryQueries;
import unnamed.RemoteCallHandler;
import unnamed.ShowApi;
import unnamed.ShowApiImpl;
import unnamed.SocialMemoryApi;
import unnamed.SocialMemoryApiImpl;
import unnamed.SocialMemoryDao;
import unnamed.StateDao;
import unnamed.StateDaoImpl;
import unnamed.SummaryDao;
import unnamed.SummaryDaoImpl;
import unnamed.TagApi;
import unnamed.TagApiImpl;
import unnamed.TimelineDao;
import unnamed.WeeklyReportDaoImpl;

/**
 * This class describes the same 24 tables in five places: the CREATE statements in createAllTables, the DROP
 * list in dropAllTables, the expected column and index sets in onValidateSchema, the table names given to the
 * InvalidationTracker in createInvalidationTracker(), and the DELETE list in clearAllTables(). A table added or renamed in one place
 * has to change in all five. A table left out of onValidateSchema is never checked, one left out of createInvalidationTracker() never
 * reports changes to observers, and one left out of clearAllTables() keeps its rows after a wipe.
 */
public final class AnaiDatabase_Impl extends AnaiDatabase {
  /**
   * Holds the MessageDaoImpl that searchDao() builds on its first call, and is null before that.
   * Because the field is volatile, the write made inside the lock is visible to the unlocked null
   * check in searchDao(), so a thread that skips the lock still gets a fully built object. No
   * method in this class clears this or any other cache field, so each object lives as long as the
   * database object.
   */
  public volatile SearchDao _messageDao;

  /**
   * Cache for chatMessageDao(), which stores a ChatMessageDaoImpl here the first time it is asked
   * and returns that same object on every later call.
   */
  public volatile ChatMessageDao _activityDao;

  /**
   * Cache for summaryDao(); holds its SummaryDaoImpl once built.
   */
  public volatile SummaryDao _summaryDao;

  /**
   * Declared as ItemDao; itemDao() fills it with a PersonaDaoImpl on first use, so go by the
   * getter rather than the field name.
   */
  public volatile ItemDao _stageDao;

  /**
   * Declared as NoteApi; noteApi() fills it with an IntimacyEventDao on first use.
   */
  public volatile NoteApi _emotionDao;

  /**
   * Declared as DiaryEntryDao; diaryEntryDao() keeps its DiaryEntryDaoImpl here.
   */
  public volatile DiaryEntryDao _syncDao;

  /**
   * Declared as TagApi; tagApi() keeps its TagApiImpl here.
   */
  public volatile TagApi _weeklyReportDao;

  /**
   * Declared as PersonaStateDao; personaStateDao() keeps its PersonaStateDaoImpl here, which is a
   * different object from the StateDao that stateDao() keeps in _personaStateDao.
   */
  public volatile PersonaStateDao _fragmentDao;

  /**
   * Declared as RemoteCallHandler; remoteCallHandler() keeps a MessageEmbeddingDao here. The
   * similarly named _memoriesDao belongs to memoryDao().
   */
  public volatile RemoteCallHandler _memoryDao;

  /**
   * Cache for embeddingDao(), holding an EmbeddingDaoImpl once built.
   */
  public volatile EmbeddingDao _embeddingDao;

  /**
   * Cache for memoryDao(), holding a MemoryDaoImpl; not to be confused with _memoryDao, which
   * remoteCallHandler() uses.
   */
  public volatile MemoryDao _memoriesDao;

  /**
   * Declared as AlbumApi; albumApi() keeps its AlbumApiImpl here.
   */
  public volatile AlbumApi _personaDao;

  /**
   * Declared as PlaylistApi; playlistApi() keeps its PlaylistApiImpl here.
   */
  public volatile PlaylistApi _intimacyDao;

  /**
   * Declared as ArtistApi; artistApi() keeps its ArtistApiImpl here.
   */
  public volatile ArtistApi _planDao;

  /**
   * Declared as MediaApi; mediaApi() keeps its MediaApiImpl here.
   */
  public volatile MediaApi _diaryDao;

  /**
   * Cache for timelineDao(), holding a TimelineDaoImpl once built.
   */
  public volatile TimelineDao _timelineDao;

  /**
   * Declared as ShowApi; showApi() keeps its ShowApiImpl here. The sync outbox object that
   * outboxDao() builds lives in the private _syncOutboxDao instead.
   */
  public volatile ShowApi _outboxDao;

  /**
   * Cache for groupChatDao(), holding a GroupChatMetaDao_Impl once built.
   */
  public volatile GroupChatMetaDao _groupChatDao;

  /**
   * Declared as WeeklyReportDao; profileApi() keeps its WeeklyReportDaoImpl here.
   */
  public volatile WeeklyReportDao _behaviorDao;

  /**
   * Declared as CreditDao; creditDao() keeps its CreditDaoImpl here.
   */
  public volatile CreditDao _agentSessionDao;

  /**
   * Declared as EventDao; eventDao() keeps its EventDaoImpl here.
   */
  public volatile EventDao _lifeEventDao;

  /**
   * Declared as StateDao; stateDao() keeps its StateDaoImpl here, separate from the
   * PersonaStateDao held in _fragmentDao.
   */
  public volatile StateDao _personaStateDao;

  /**
   * Declared as SocialMemoryQueries; relationshipDao() keeps a SocialMemoryDao here.
   */
  public volatile SocialMemoryQueries _relationshipDao;

  /**
   * Declared as SocialMemoryApi; socialMemoryApi() keeps its SocialMemoryApiImpl here.
   */
  public volatile SocialMemoryApi _socialMemoryDao;

  /**
   * Room calls this while setting up the database object. The delegate methods below do not run
   * here; they run when the returned helper first opens the file.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate is built for schema version 1. The two strings that close the constructor call
    // are the current identity hash and a legacy hash. On each open, RoomOpenHelper compares them
    // with the hash stored in room_master_table, and a file holding neither value fails to open
    // with an IllegalStateException.
    final RoomOpenHelper _openDelegate = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates every table and index and stores the schema identity hash.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // With AUTOINCREMENT, SQLite gives each new row an id above every id ever used in this
        // table and does not reuse the ids of deleted rows. The same holds for intimacy_events,
        // life_events and sync_outbox. DELETE FROM in clearAllTables() leaves that sequence in place, so
        // numbering continues after a wipe: if the highest id used was 57, the next inserted row
        // gets 58.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personaId` TEXT NOT NULL, `role` TEXT NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isProactive` INTEGER NOT NULL, `senderPersonaId` TEXT, `isVoiceCall` INTEGER NOT NULL, `originDevice` TEXT NOT NULL, `originSeq` INTEGER NOT NULL, `attachmentContent` TEXT)");
        // SQLite can use a composite index for queries on its leading columns, so this one serves
        // lookups by personaId that also filter or sort on timestamp, but not a filter on
        // timestamp alone. The same leading-column rule holds for every multi-column index below.
        // Of the eleven chat_messages columns, only senderPersonaId and attachmentContent may hold
        // NULL.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_chat_messages_personaId_timestamp` ON `chat_messages` (`personaId`, `timestamp`)");
        // IF NOT EXISTS makes a rerun of this statement do nothing when an index of this name
        // already exists, even if that index covers other columns. Such an index is then caught
        // only by onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_chat_messages_isProactive` ON `chat_messages` (`isProactive`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_chat_messages_isVoiceCall` ON `chat_messages` (`isVoiceCall`)");
        // The (originDevice, originSeq) pair is indexed but not declared unique, so the schema
        // itself accepts two messages that carry the same pair.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_chat_messages_origin` ON `chat_messages` (`originDevice`, `originSeq`)");
        // memory_fragments keys on a TEXT id that the inserting code supplies, since SQLite
        // generates nothing for a TEXT key. A plain INSERT of an id that already exists fails with
        // a constraint error unless the statement names a conflict clause.
        db.execSQL("CREATE TABLE IF NOT EXISTS `memory_fragments` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `content` TEXT NOT NULL, `category` TEXT NOT NULL, `confidence` REAL NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_memory_fragments_personaId_createdAt` ON `memory_fragments` (`personaId`, `createdAt`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_memory_fragments_category` ON `memory_fragments` (`category`)");
        // All 19 personas columns are NOT NULL with no DEFAULT, so an insert that leaves out any
        // one of them, for example slug, is rejected by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `personas` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `bio` TEXT NOT NULL, `vibe` TEXT NOT NULL, `personality` TEXT NOT NULL, `speakingStyle` TEXT NOT NULL, `background` TEXT NOT NULL, `boundaries` TEXT NOT NULL, `avatarUri` TEXT NOT NULL, `chatBackgroundUri` TEXT NOT NULL, `diaryBackgroundUri` TEXT NOT NULL, `archiveTriggerWord` TEXT NOT NULL, `llmProvider` TEXT NOT NULL, `llmModel` TEXT NOT NULL, `slug` TEXT NOT NULL, `intimacyScore` INTEGER NOT NULL, `totalMessages` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The two single-column indexes on createdAt and updatedAt let SQLite sort or range-scan
        // personas by either time without reading the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_personas_createdAt` ON `personas` (`createdAt`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_personas_updatedAt` ON `personas` (`updatedAt`)");
        // intimacy_events has no index besides its key, so a lookup by personaId reads every row.
        // Its delta column is INTEGER, unlike the TEXT delta in event_log.
        db.execSQL("CREATE TABLE IF NOT EXISTS `intimacy_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personaId` TEXT NOT NULL, `type` TEXT NOT NULL, `trigger` TEXT NOT NULL, `delta` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // The last three columns carry DEFAULT 0, so an INSERT that omits isSummary, isRolledUp
        // and rolledUpAt stores 0 in each, while the other nine columns must be given.
        // sourceMessageStartId and sourceMessageEndId have no foreign key, so SQLite does not
        // check them against chat_messages ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `diary_entries` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `date` TEXT NOT NULL, `mood` TEXT NOT NULL, `content` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `sourceMessageStartId` INTEGER NOT NULL, `sourceMessageEndId` INTEGER NOT NULL, `isSummary` INTEGER NOT NULL DEFAULT 0, `isRolledUp` INTEGER NOT NULL DEFAULT 0, `rolledUpAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // diary_entries gets five indexes, so each row written or updated there also updates all
        // five index structures.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_diary_entries_personaId_date` ON `diary_entries` (`personaId`, `date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_diary_entries_personaId_createdAt` ON `diary_entries` (`personaId`, `createdAt`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_diary_entries_isRead` ON `diary_entries` (`isRead`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_diary_entries_isSummary` ON `diary_entries` (`isSummary`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_diary_entries_isRolledUp` ON `diary_entries` (`isRolledUp`)");
        // timeline_events has no secondary index; dayCount is its only INTEGER column besides
        // createdAt.
        db.execSQL("CREATE TABLE IF NOT EXISTS `timeline_events` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `dayCount` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // persona_states has 41 columns, all NOT NULL with no DEFAULT, keyed by a TEXT id alone
        // with no personaId column. Its coreArchiveAt, lifeSummaryAt, stageSummaryAt and
        // coreStageSummaryAt columns are TEXT, while lastUpdatedAt is INTEGER, so the validation
        // below expects those types exactly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `persona_states` (`id` TEXT NOT NULL, `relationshipStage` TEXT NOT NULL, `relationshipInteractionCount` INTEGER NOT NULL, `moodCurrent` TEXT NOT NULL, `moodIntensity` INTEGER NOT NULL, `evolvedTraits` TEXT NOT NULL, `interests` TEXT NOT NULL, `milestones` TEXT NOT NULL, `eventLog` TEXT NOT NULL, `diaryLog` TEXT NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `corePreferences` TEXT NOT NULL, `coreArchive` TEXT NOT NULL, `coreArchiveAt` TEXT NOT NULL, `lifeSummary` TEXT NOT NULL, `lifeSummaryAt` TEXT NOT NULL, `lifeSummaries` TEXT NOT NULL, `stageSummary` TEXT NOT NULL, `stageSummaryAt` TEXT NOT NULL, `activePreferences` TEXT NOT NULL, `archivedPreferences` TEXT NOT NULL, `totalDiaryCount` INTEGER NOT NULL, `identityCard` TEXT NOT NULL, `stageSummaries` TEXT NOT NULL, `coreStageSummary` TEXT NOT NULL, `coreStageSummaryAt` TEXT NOT NULL, `stageUpdateCount` INTEGER NOT NULL, `formalityLevel` INTEGER NOT NULL, `formalityMin` INTEGER NOT NULL, `formalityMax` INTEGER NOT NULL, `immutableTraits` TEXT NOT NULL, `evolutionEnabled` INTEGER NOT NULL, `evolutionMode` TEXT NOT NULL, `lifeCash` INTEGER NOT NULL, `lifeSavings` INTEGER NOT NULL, `lifePresence` TEXT NOT NULL, `lifePositionAoi` TEXT NOT NULL, `lifeNeedsJson` TEXT NOT NULL, `lifeAssetsJson` TEXT NOT NULL, `lifeRngSeed` INTEGER NOT NULL, `lifeGoalsJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // event_log keys on a caller-supplied TEXT id. Its delta column has TEXT affinity, so a
        // number written there is stored as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event_log` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `type` TEXT NOT NULL, `trigger` TEXT NOT NULL, `delta` TEXT NOT NULL, `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // From this table on, index names start with index_ instead of idx_. The validation
        // compares names character by character, so each spelling has to be kept exactly as it is
        // in both places.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_log_personaId_timestamp` ON `event_log` (`personaId`, `timestamp`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_log_type` ON `event_log` (`type`)");
        // life_summaries and stage_summaries have the same five columns and the same kind of
        // (personaId, timestamp) index, but they are separate tables, so a row written to one
        // never shows up in the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `life_summaries` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `diaryCountBase` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_life_summaries_personaId_timestamp` ON `life_summaries` (`personaId`, `timestamp`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stage_summaries` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `text` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `diaryCountBase` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stage_summaries_personaId_timestamp` ON `stage_summaries` (`personaId`, `timestamp`)");
        // preferences has no id column; its key is the triple (personaId, type, topic). A plain
        // INSERT of a second row with the same three values is rejected, while a row that differs
        // in any one of them, such as the same personaId and type with another topic, is accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`personaId` TEXT NOT NULL, `type` TEXT NOT NULL, `topic` TEXT NOT NULL, `detail` TEXT NOT NULL, `confidence` REAL NOT NULL, `sourceText` TEXT NOT NULL, `importance` REAL NOT NULL, `isImmutable` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `accessCount` INTEGER NOT NULL, PRIMARY KEY(`personaId`, `type`, `topic`))");
        // The (personaId, confidence) index lets a per-persona query order or filter by confidence
        // without sorting the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_preferences_personaId_confidence` ON `preferences` (`personaId`, `confidence`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_preferences_personaId_type` ON `preferences` (`personaId`, `type`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_preferences_topic` ON `preferences` (`topic`)");
        // Seven memories columns may hold NULL: lastAccessed, supersededBy, supersedes, embedding,
        // assertKind, assertTarget and confirmedEventId. The rest are NOT NULL with no default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `memories` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `type` TEXT NOT NULL, `content` TEXT NOT NULL, `tags` TEXT NOT NULL, `importance` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `accessCount` INTEGER NOT NULL, `lastAccessed` INTEGER, `supersededBy` TEXT, `supersedes` TEXT, `sourceText` TEXT NOT NULL, `embedding` TEXT, `relationAssert` INTEGER NOT NULL, `assertKind` TEXT, `assertTarget` TEXT, `confirmedEventId` TEXT, `quarantined` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_memories_personaId_timestamp` ON `memories` (`personaId`, `timestamp`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_memories_personaId_type` ON `memories` (`personaId`, `type`)");
        // With supersededBy indexed, both a search for rows naming a given id and a search for
        // rows where it IS NULL can use the index instead of a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_memories_supersededBy` ON `memories` (`supersededBy`)");
        // personaId is the whole primary key, so user_behavior_patterns holds at most one row per
        // persona. Writing a second row for the same personaId fails unless the statement replaces
        // the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_behavior_patterns` (`personaId` TEXT NOT NULL, `hourlyActivity` TEXT NOT NULL, `weekdayActivity` TEXT NOT NULL, `weekendActivity` TEXT NOT NULL, `avgDailyMessages` REAL NOT NULL, `avgResponseMinutes` REAL NOT NULL, `typicalWakeHour` INTEGER NOT NULL, `typicalSleepHour` INTEGER NOT NULL, `lastActiveAt` INTEGER NOT NULL, `streakDays` INTEGER NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, PRIMARY KEY(`personaId`))");
        // In proactive_plans only executedAt may be NULL. The two indexes both lead with
        // personaId, one followed by targetTime and one by executed.
        db.execSQL("CREATE TABLE IF NOT EXISTS `proactive_plans` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `type` TEXT NOT NULL, `triggerReason` TEXT NOT NULL, `targetTime` INTEGER NOT NULL, `executed` INTEGER NOT NULL, `executedAt` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_proactive_plans_personaId_targetTime` ON `proactive_plans` (`personaId`, `targetTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_proactive_plans_personaId_executed` ON `proactive_plans` (`personaId`, `executed`)");
        // planId is nullable and has no foreign key, so a proactive message need not match any
        // proactive_plans row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `proactive_messages` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `planId` TEXT, `content` TEXT NOT NULL, `triggerContext` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_proactive_messages_personaId_timestamp` ON `proactive_messages` (`personaId`, `timestamp`)");
        // group_chat_meta is keyed by ownerId, one row per owner, and stores all member ids in the
        // single TEXT column personaIds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `group_chat_meta` (`ownerId` TEXT NOT NULL, `personaIds` TEXT NOT NULL, `customName` TEXT NOT NULL, `groupAvatarUri` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`ownerId`))");
        // checkpointJson is the only nullable agent_sessions column. The index on expiresAt lets a
        // range query such as expiresAt < now find rows without a full scan.
        db.execSQL("CREATE TABLE IF NOT EXISTS `agent_sessions` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `status` TEXT NOT NULL, `title` TEXT NOT NULL, `goalText` TEXT NOT NULL, `planJson` TEXT NOT NULL, `stepsJson` TEXT NOT NULL, `checkpointJson` TEXT, `totalTokenBudget` INTEGER NOT NULL, `tokensUsed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_agent_sessions_personaId_status` ON `agent_sessions` (`personaId`, `status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_agent_sessions_expiresAt` ON `agent_sessions` (`expiresAt`)");
        // All 18 weekly_reports columns are NOT NULL with no default. Each of its three indexes
        // covers a single column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `weekly_reports` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `personaName` TEXT NOT NULL, `weekLabel` TEXT NOT NULL, `totalMessages` INTEGER NOT NULL, `userMessages` INTEGER NOT NULL, `aiMessages` INTEGER NOT NULL, `avgReplyMinutes` INTEGER NOT NULL, `longestStreak` INTEGER NOT NULL, `moodHappy` INTEGER NOT NULL, `moodCalm` INTEGER NOT NULL, `moodLow` INTEGER NOT NULL, `moodTrend` TEXT NOT NULL, `intimacyScore` INTEGER NOT NULL, `relationStage` TEXT NOT NULL, `aiHeartWords` TEXT NOT NULL, `suggestions` TEXT NOT NULL, `generatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_weekly_reports_personaId` ON `weekly_reports` (`personaId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_weekly_reports_weekLabel` ON `weekly_reports` (`weekLabel`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_weekly_reports_generatedAt` ON `weekly_reports` (`generatedAt`)");
        // messageId is an INTEGER PRIMARY KEY without AUTOINCREMENT, which makes it an alias of
        // SQLite's rowid. If an insert leaves it NULL, SQLite picks one above the current largest,
        // so ids can repeat: with rows 5 and 9, deleting 9 makes the next generated id 6. No
        // foreign key ties messageId to chat_messages.
        db.execSQL("CREATE TABLE IF NOT EXISTS `message_embeddings` (`messageId` INTEGER NOT NULL, `personaId` TEXT NOT NULL, `role` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `contentSnippet` TEXT NOT NULL, `embedding` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_msg_emb_persona_ts` ON `message_embeddings` (`personaId`, `timestamp`)");
        // fromValue, source, evidenceMessageId and resolvedAt may be NULL. Both indexes lead with
        // personaId, one adding status and the other kind and targetValue.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relationship_confirmations` (`id` TEXT NOT NULL, `personaId` TEXT NOT NULL, `kind` TEXT NOT NULL, `fromValue` TEXT, `targetValue` TEXT NOT NULL, `status` TEXT NOT NULL, `source` TEXT, `proposedBy` TEXT NOT NULL, `evidenceMessageId` INTEGER, `createdAt` INTEGER NOT NULL, `resolvedAt` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_relationship_confirmations_personaId_status` ON `relationship_confirmations` (`personaId`, `status`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_relationship_confirmations_personaId_kind_targetValue` ON `relationship_confirmations` (`personaId`, `kind`, `targetValue`)");
        // life_events has an AUTOINCREMENT id and, separately, an eventId TEXT column that is
        // neither a key nor unique, so two rows may share an eventId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `life_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `personaId` TEXT NOT NULL, `type` TEXT NOT NULL, `payload` TEXT NOT NULL, `eventId` TEXT NOT NULL, `at` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_life_events_personaId` ON `life_events` (`personaId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_life_events_at` ON `life_events` (`at`)");
        // The defaults mean an INSERT naming only id, agentA, agentB and timestamp stores an empty
        // string in location, summary and dialogueJson, 'ENCOUNTER' in kind and 0 in familiarity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `social_memories` (`id` TEXT NOT NULL, `agentA` TEXT NOT NULL, `agentB` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `location` TEXT NOT NULL DEFAULT '', `summary` TEXT NOT NULL DEFAULT '', `dialogueJson` TEXT NOT NULL DEFAULT '', `kind` TEXT NOT NULL DEFAULT 'ENCOUNTER', `familiarity` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // The composite index keys on agentA then agentB in that order, so the pair (x, y) and the
        // pair (y, x) are separate keys in it. The single-column indexes that follow allow a
        // lookup by either side alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_memories_agentA_agentB` ON `social_memories` (`agentA`, `agentB`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_memories_agentA` ON `social_memories` (`agentA`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_memories_agentB` ON `social_memories` (`agentB`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_social_memories_timestamp` ON `social_memories` (`timestamp`)");
        // deviceId is the primary key, so sync_cursors keeps one ackedSeq per device, and a second
        // row for the same device fails unless it replaces the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_cursors` (`deviceId` TEXT NOT NULL, `ackedSeq` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // payload is the only BLOB column in the 24 tables. seq uses AUTOINCREMENT, so outbox
        // sequence numbers keep rising and are never handed out twice, even across
        // clearAllTables().
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_outbox` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `kind` TEXT NOT NULL, `payload` BLOB NOT NULL, `sigHex` TEXT NOT NULL, `at` INTEGER NOT NULL)");
        // room_master_table is left out of the lists in dropAllTables, createInvalidationTracker() and clearAllTables(), so it survives both the
        // drop and the wipe.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity string is the same literal passed as the first hash at the end of the RoomOpenHelper
        // constructor below, so a schema change has to update both together. INSERT OR REPLACE
        // keeps a single row at id 42, so running createAllTables again overwrites the stored hash instead of
        // adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec17e097d9a48fd33b265580336b8a96')");
      }

      // Drops every table, then notifies the registered database callbacks.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each DROP uses IF EXISTS, so a table that is already missing is skipped instead of
        // raising an error. Dropping a table also removes its indexes, which is why no DROP INDEX
        // statement is needed.
        db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        db.execSQL("DROP TABLE IF EXISTS `memory_fragments`");
        db.execSQL("DROP TABLE IF EXISTS `personas`");
        db.execSQL("DROP TABLE IF EXISTS `intimacy_events`");
        db.execSQL("DROP TABLE IF EXISTS `diary_entries`");
        db.execSQL("DROP TABLE IF EXISTS `timeline_events`");
        db.execSQL("DROP TABLE IF EXISTS `persona_states`");
        db.execSQL("DROP TABLE IF EXISTS `event_log`");
        db.execSQL("DROP TABLE IF EXISTS `life_summaries`");
        db.execSQL("DROP TABLE IF EXISTS `stage_summaries`");
        db.execSQL("DROP TABLE IF EXISTS `preferences`");
        db.execSQL("DROP TABLE IF EXISTS `memories`");
        db.execSQL("DROP TABLE IF EXISTS `user_behavior_patterns`");
        db.execSQL("DROP TABLE IF EXISTS `proactive_plans`");
        db.execSQL("DROP TABLE IF EXISTS `proactive_messages`");
        db.execSQL("DROP TABLE IF EXISTS `group_chat_meta`");
        db.execSQL("DROP TABLE IF EXISTS `agent_sessions`");
        db.execSQL("DROP TABLE IF EXISTS `weekly_reports`");
        db.execSQL("DROP TABLE IF EXISTS `message_embeddings`");
        db.execSQL("DROP TABLE IF EXISTS `relationship_confirmations`");
        db.execSQL("DROP TABLE IF EXISTS `life_events`");
        db.execSQL("DROP TABLE IF EXISTS `social_memories`");
        db.execSQL("DROP TABLE IF EXISTS `sync_cursors`");
        db.execSQL("DROP TABLE IF EXISTS `sync_outbox`");
        // mCallbacks comes from RoomDatabase and holds the callbacks registered when the database
        // was built; null means none was registered. Each callback hears of the wipe through
        // onDestructiveMigration, and only after all 24 drops have run.
        final List<? extends RoomDatabase.Callback> _callbacks = AnaiDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after the tables of a new file have been created. Apart from the
      // identity row written in createAllTables, nothing in this class inserts rows at creation,
      // so any starting data has to come from a registered callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Each registered callback is notified through its onCreate method. A null list means none is
        // called.
        final List<? extends RoomDatabase.Callback> _callbacks = AnaiDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Keeps the opened database, sets up invalidation tracking and notifies the callbacks.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference is stored before internalInitInvalidationTracker(db) and before any callback runs, so all of
        // them run with mDatabase already set.
        AnaiDatabase_Impl.this.mDatabase = db;
        // internalInitInvalidationTracker prepares this connection so that writes to the tables
        // listed in createInvalidationTracker() can be reported to observers. It runs before the
        // callbacks, so writes a callback makes in onOpen can be tracked.
        AnaiDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = AnaiDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // When the stored version differs from version 1, RoomOpenHelper calls this first, then the
      // migrations from the configuration, then onValidateSchema, then onPostMigrate.
      // dropFtsSyncTriggers removes the triggers Room keeps for FTS tables; the schema built here
      // has no FTS table, so it has none of them to drop.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after a migration here. The schema check in onValidateSchema has already
      // passed by the time RoomOpenHelper reaches this point.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each expected table definition with the one found in the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // This check and the CREATE statements in createAllTables describe the same tables and must agree column
        // by column. Each column's arguments mirror the SQL: the declared type, true for NOT NULL,
        // the column's position in the primary key (0 when it is not part of it), and the DEFAULT
        // text exactly as written in the SQL, or null when there is none. Index names, their
        // column lists, sort order and uniqueness are compared too. Editing a column or index in
        // only one of the two places makes the check fail for that table.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(11);
        // id is the only primary-key column, so its position is 1 and every other column gets 0.
        // Only senderPersonaId and attachmentContent pass false for NOT NULL, matching the two
        // nullable columns. The final argument is 1 for every column in this method; it marks the
        // column as described from the entity rather than read from the file.
        _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        _columns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columns.put("isProactive", new TableInfo.Column("isProactive", "INTEGER", true, 0, null, 1));
        _columns.put("senderPersonaId", new TableInfo.Column("senderPersonaId", "TEXT", false, 0, null, 1));
        _columns.put("isVoiceCall", new TableInfo.Column("isVoiceCall", "INTEGER", true, 0, null, 1));
        _columns.put("originDevice", new TableInfo.Column("originDevice", "TEXT", true, 0, null, 1));
        _columns.put("originSeq", new TableInfo.Column("originSeq", "INTEGER", true, 0, null, 1));
        _columns.put("attachmentContent", new TableInfo.Column("attachmentContent", "TEXT", false, 0, null, 1));
        // No table here declares a foreign key, so every _foreignKeys set is empty, and
        // TableInfo.read must also find none for the table to pass.
        final HashSet _foreignKeys = new HashSet<>(0);
        // The initial capacities of these collections only size them; the check depends on their
        // entries alone. Here capacity 4 matches the four chat_messages indexes.
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(4);
        // Every index is non-unique (false) with ascending columns, matching the plain CREATE
        // INDEX statements in createAllTables.
        _indices.add(new TableInfo.Index("idx_chat_messages_personaId_timestamp", false, Arrays.asList("personaId", "timestamp"), Arrays.asList("ASC", "ASC")));
        _indices.add(new TableInfo.Index("idx_chat_messages_isProactive", false, Arrays.asList("isProactive"), Arrays.asList("ASC")));
        _indices.add(new TableInfo.Index("idx_chat_messages_isVoiceCall", false, Arrays.asList("isVoiceCall"), Arrays.asList("ASC")));
        _indices.add(new TableInfo.Index("idx_chat_messages_origin", false, Arrays.asList("originDevice", "originSeq"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columns, _foreignKeys, _indices);
        // TableInfo.read asks the open file for the table's actual columns, foreign keys and
        // indexes. A table that does not exist yields an empty description that cannot equal the
        // expected one, so a missing table fails here as well.
        final TableInfo _existingChatMessages = TableInfo.read(db, "chat_messages");
        if (!_infoChatMessages.equals(_existingChatMessages)) {
          // The first table that differs ends validation: the result carries the expected and
          // found descriptions, and the tables after it are not checked in that pass.
          // RoomOpenHelper turns a false result into an IllegalStateException that carries this
          // text. The checks run in the same order as the CREATE statements.
          return new RoomOpenHelper.ValidationResult(false, "chat_messages(chat.anai.app.data.local.entity.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        // memory_fragments expects six columns with a TEXT id at key position 1 and confidence as
        // REAL. Its two indexes, the persona-and-time pair and category, must both be present
        // under exactly these names.
        final HashMap<String, TableInfo.Column> _columns1 = new HashMap<String, TableInfo.Column>(6);
        _columns1.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns1.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns1.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columns1.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        _columns1.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, 1));
        _columns1.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys1 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices1 = new HashSet<TableInfo.Index>(2);
        _indices1.add(new TableInfo.Index("idx_memory_fragments_personaId_createdAt", false, Arrays.asList("personaId", "createdAt"), Arrays.asList("ASC", "ASC")));
        _indices1.add(new TableInfo.Index("idx_memory_fragments_category", false, Arrays.asList("category"), Arrays.asList("ASC")));
        final TableInfo _infoMemoryFragments = new TableInfo("memory_fragments", _columns1, _foreignKeys1, _indices1);
        final TableInfo _existingMemoryFragments = TableInfo.read(db, "memory_fragments");
        if (!_infoMemoryFragments.equals(_existingMemoryFragments)) {
          return new RoomOpenHelper.ValidationResult(false, "memory_fragments(chat.anai.app.data.local.entity.MemoryFragmentEntity).\n"
                  + " Expected:\n" + _infoMemoryFragments + "\n"
                  + " Found:\n" + _existingMemoryFragments);
        }
        // Nineteen personas columns are listed, all NOT NULL with no default, matching the 19 in
        // the CREATE statement; an extra or missing column in the file makes the column maps
        // differ.
        final HashMap<String, TableInfo.Column> _columns2 = new HashMap<String, TableInfo.Column>(19);
        _columns2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columns2.put("bio", new TableInfo.Column("bio", "TEXT", true, 0, null, 1));
        _columns2.put("vibe", new TableInfo.Column("vibe", "TEXT", true, 0, null, 1));
        _columns2.put("personality", new TableInfo.Column("personality", "TEXT", true, 0, null, 1));
        _columns2.put("speakingStyle", new TableInfo.Column("speakingStyle", "TEXT", true, 0, null, 1));
        _columns2.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
        _columns2.put("boundaries", new TableInfo.Column("boundaries", "TEXT", true, 0, null, 1));
        _columns2.put("avatarUri", new TableInfo.Column("avatarUri", "TEXT", true, 0, null, 1));
        _columns2.put("chatBackgroundUri", new TableInfo.Column("chatBackgroundUri", "TEXT", true, 0, null, 1));
        _columns2.put("diaryBackgroundUri", new TableInfo.Column("diaryBackgroundUri", "TEXT", true, 0, null, 1));
        _columns2.put("archiveTriggerWord", new TableInfo.Column("archiveTriggerWord", "TEXT", true, 0, null, 1));
        _columns2.put("llmProvider", new TableInfo.Column("llmProvider", "TEXT", true, 0, null, 1));
        _columns2.put("llmModel", new TableInfo.Column("llmModel", "TEXT", true, 0, null, 1));
        _columns2.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columns2.put("intimacyScore", new TableInfo.Column("intimacyScore", "INTEGER", true, 0, null, 1));
        _columns2.put("totalMessages", new TableInfo.Column("totalMessages", "INTEGER", true, 0, null, 1));
        _columns2.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columns2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys2 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices2 = new HashSet<TableInfo.Index>(2);
        _indices2.add(new TableInfo.Index("idx_personas_createdAt", false, Arrays.asList("createdAt"), Arrays.asList("ASC")));
        _indices2.add(new TableInfo.Index("idx_personas_updatedAt", false, Arrays.asList("updatedAt"), Arrays.asList("ASC")));
        final TableInfo _infoPersonas = new TableInfo("personas", _columns2, _foreignKeys2, _indices2);
        final TableInfo _existingPersonas = TableInfo.read(db, "personas");
        if (!_infoPersonas.equals(_existingPersonas)) {
          return new RoomOpenHelper.ValidationResult(false, "personas(chat.anai.app.data.local.entity.PersonaEntity).\n"
                  + " Expected:\n" + _infoPersonas + "\n"
                  + " Found:\n" + _existingPersonas);
        }
        // id is INTEGER at key position 1. AUTOINCREMENT is not part of this description, so the
        // check comes out the same whether or not that keyword is in the CREATE statement. The
        // empty index set means the file must hold no index on intimacy_events.
        final HashMap<String, TableInfo.Column> _columns3 = new HashMap<String, TableInfo.Column>(6);
        _columns3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns3.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columns3.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, null, 1));
        _columns3.put("delta", new TableInfo.Column("delta", "INTEGER", true, 0, null, 1));
        _columns3.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys3 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices3 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIntimacyEvents = new TableInfo("intimacy_events", _columns3, _foreignKeys3, _indices3);
        final TableInfo _existingIntimacyEvents = TableInfo.read(db, "intimacy_events");
        if (!_infoIntimacyEvents.equals(_existingIntimacyEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "intimacy_events(chat.anai.app.data.local.entity.IntimacyEventEntity).\n"
                  + " Expected:\n" + _infoIntimacyEvents + "\n"
                  + " Found:\n" + _existingIntimacyEvents);
        }
        // The three defaulted columns pass "0" as their default text, matching DEFAULT 0 in the
        // SQL. For example, if the file's isSummary column were declared DEFAULT 1, the found
        // default "1" would differ from this expected "0" and the table would fail.
        final HashMap<String, TableInfo.Column> _columns4 = new HashMap<String, TableInfo.Column>(12);
        _columns4.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns4.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns4.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columns4.put("mood", new TableInfo.Column("mood", "TEXT", true, 0, null, 1));
        _columns4.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columns4.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columns4.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columns4.put("sourceMessageStartId", new TableInfo.Column("sourceMessageStartId", "INTEGER", true, 0, null, 1));
        _columns4.put("sourceMessageEndId", new TableInfo.Column("sourceMessageEndId", "INTEGER", true, 0, null, 1));
        _columns4.put("isSummary", new TableInfo.Column("isSummary", "INTEGER", true, 0, "0", 1));
        _columns4.put("isRolledUp", new TableInfo.Column("isRolledUp", "INTEGER", true, 0, "0", 1));
        _columns4.put("rolledUpAt", new TableInfo.Column("rolledUpAt", "INTEGER", true, 0, "0", 1));
        final HashSet _foreignKeys4 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices4 = new HashSet<TableInfo.Index>(5);
        _indices4.add(new TableInfo.Index("idx_diary_entries_personaId_date", false, Arrays.asList("personaId", "date"), Arrays.asList("ASC", "ASC")));
        _indices4.add(new TableInfo.Index("idx_diary_entries_personaId_createdAt", false, Arrays.asList("personaId", "createdAt"), Arrays.asList("ASC", "ASC")));
        _indices4.add(new TableInfo.Index("idx_diary_entries_isRead", false, Arrays.asList("isRead"), Arrays.asList("ASC")));
        _indices4.add(new TableInfo.Index("idx_diary_entries_isSummary", false, Arrays.asList("isSummary"), Arrays.asList("ASC")));
        _indices4.add(new TableInfo.Index("idx_diary_entries_isRolledUp", false, Arrays.asList("isRolledUp"), Arrays.asList("ASC")));
        final TableInfo _infoDiaryEntries = new TableInfo("diary_entries", _columns4, _foreignKeys4, _indices4);
        final TableInfo _existingDiaryEntries = TableInfo.read(db, "diary_entries");
        if (!_infoDiaryEntries.equals(_existingDiaryEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "diary_entries(chat.anai.app.data.local.entity.DiaryEntryEntity).\n"
                  + " Expected:\n" + _infoDiaryEntries + "\n"
                  + " Found:\n" + _existingDiaryEntries);
        }
        // timeline_events expects eight columns and an empty index set.
        final HashMap<String, TableInfo.Column> _columns5 = new HashMap<String, TableInfo.Column>(8);
        _columns5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns5.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns5.put("dayCount", new TableInfo.Column("dayCount", "INTEGER", true, 0, null, 1));
        _columns5.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columns5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columns5.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columns5.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        _columns5.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys5 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices5 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimelineEvents = new TableInfo("timeline_events", _columns5, _foreignKeys5, _indices5);
        final TableInfo _existingTimelineEvents = TableInfo.read(db, "timeline_events");
        if (!_infoTimelineEvents.equals(_existingTimelineEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "timeline_events(chat.anai.app.data.local.entity.TimelineEventEntity).\n"
                  + " Expected:\n" + _infoTimelineEvents + "\n"
                  + " Found:\n" + _existingTimelineEvents);
        }
        // persona_states expects all 41 columns, with capacity 41 to match. Every entry passes
        // true and no default, so one column made nullable or given a DEFAULT in the file makes
        // this table fail.
        final HashMap<String, TableInfo.Column> _columns6 = new HashMap<String, TableInfo.Column>(41);
        _columns6.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns6.put("relationshipStage", new TableInfo.Column("relationshipStage", "TEXT", true, 0, null, 1));
        _columns6.put("relationshipInteractionCount", new TableInfo.Column("relationshipInteractionCount", "INTEGER", true, 0, null, 1));
        _columns6.put("moodCurrent", new TableInfo.Column("moodCurrent", "TEXT", true, 0, null, 1));
        _columns6.put("moodIntensity", new TableInfo.Column("moodIntensity", "INTEGER", true, 0, null, 1));
        _columns6.put("evolvedTraits", new TableInfo.Column("evolvedTraits", "TEXT", true, 0, null, 1));
        _columns6.put("interests", new TableInfo.Column("interests", "TEXT", true, 0, null, 1));
        _columns6.put("milestones", new TableInfo.Column("milestones", "TEXT", true, 0, null, 1));
        _columns6.put("eventLog", new TableInfo.Column("eventLog", "TEXT", true, 0, null, 1));
        _columns6.put("diaryLog", new TableInfo.Column("diaryLog", "TEXT", true, 0, null, 1));
        _columns6.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
        _columns6.put("corePreferences", new TableInfo.Column("corePreferences", "TEXT", true, 0, null, 1));
        _columns6.put("coreArchive", new TableInfo.Column("coreArchive", "TEXT", true, 0, null, 1));
        _columns6.put("coreArchiveAt", new TableInfo.Column("coreArchiveAt", "TEXT", true, 0, null, 1));
        _columns6.put("lifeSummary", new TableInfo.Column("lifeSummary", "TEXT", true, 0, null, 1));
        _columns6.put("lifeSummaryAt", new TableInfo.Column("lifeSummaryAt", "TEXT", true, 0, null, 1));
        _columns6.put("lifeSummaries", new TableInfo.Column("lifeSummaries", "TEXT", true, 0, null, 1));
        _columns6.put("stageSummary", new TableInfo.Column("stageSummary", "TEXT", true, 0, null, 1));
        _columns6.put("stageSummaryAt", new TableInfo.Column("stageSummaryAt", "TEXT", true, 0, null, 1));
        _columns6.put("activePreferences", new TableInfo.Column("activePreferences", "TEXT", true, 0, null, 1));
        _columns6.put("archivedPreferences", new TableInfo.Column("archivedPreferences", "TEXT", true, 0, null, 1));
        _columns6.put("totalDiaryCount", new TableInfo.Column("totalDiaryCount", "INTEGER", true, 0, null, 1));
        _columns6.put("identityCard", new TableInfo.Column("identityCard", "TEXT", true, 0, null, 1));
        _columns6.put("stageSummaries", new TableInfo.Column("stageSummaries", "TEXT", true, 0, null, 1));
        _columns6.put("coreStageSummary", new TableInfo.Column("coreStageSummary", "TEXT", true, 0, null, 1));
        _columns6.put("coreStageSummaryAt", new TableInfo.Column("coreStageSummaryAt", "TEXT", true, 0, null, 1));
        _columns6.put("stageUpdateCount", new TableInfo.Column("stageUpdateCount", "INTEGER", true, 0, null, 1));
        _columns6.put("formalityLevel", new TableInfo.Column("formalityLevel", "INTEGER", true, 0, null, 1));
        _columns6.put("formalityMin", new TableInfo.Column("formalityMin", "INTEGER", true, 0, null, 1));
        _columns6.put("formalityMax", new TableInfo.Column("formalityMax", "INTEGER", true, 0, null, 1));
        _columns6.put("immutableTraits", new TableInfo.Column("immutableTraits", "TEXT", true, 0, null, 1));
        _columns6.put("evolutionEnabled", new TableInfo.Column("evolutionEnabled", "INTEGER", true, 0, null, 1));
        _columns6.put("evolutionMode", new TableInfo.Column("evolutionMode", "TEXT", true, 0, null, 1));
        _columns6.put("lifeCash", new TableInfo.Column("lifeCash", "INTEGER", true, 0, null, 1));
        _columns6.put("lifeSavings", new TableInfo.Column("lifeSavings", "INTEGER", true, 0, null, 1));
        _columns6.put("lifePresence", new TableInfo.Column("lifePresence", "TEXT", true, 0, null, 1));
        _columns6.put("lifePositionAoi", new TableInfo.Column("lifePositionAoi", "TEXT", true, 0, null, 1));
        _columns6.put("lifeNeedsJson", new TableInfo.Column("lifeNeedsJson", "TEXT", true, 0, null, 1));
        _columns6.put("lifeAssetsJson", new TableInfo.Column("lifeAssetsJson", "TEXT", true, 0, null, 1));
        _columns6.put("lifeRngSeed", new TableInfo.Column("lifeRngSeed", "INTEGER", true, 0, null, 1));
        _columns6.put("lifeGoalsJson", new TableInfo.Column("lifeGoalsJson", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeys6 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices6 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersonaStates = new TableInfo("persona_states", _columns6, _foreignKeys6, _indices6);
        final TableInfo _existingPersonaStates = TableInfo.read(db, "persona_states");
        if (!_infoPersonaStates.equals(_existingPersonaStates)) {
          return new RoomOpenHelper.ValidationResult(false, "persona_states(chat.anai.app.data.local.entity.PersonaStateEntity).\n"
                  + " Expected:\n" + _infoPersonaStates + "\n"
                  + " Found:\n" + _existingPersonaStates);
        }
        // The expected type of delta here is TEXT, while intimacy_events expects INTEGER. If the
        // event_log CREATE statement alone were changed to INTEGER delta, the found type would
        // differ from the expected TEXT and the check would fail.
        final HashMap<String, TableInfo.Column> _columns7 = new HashMap<String, TableInfo.Column>(7);
        _columns7.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns7.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns7.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columns7.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, null, 1));
        _columns7.put("delta", new TableInfo.Column("delta", "TEXT", true, 0, null, 1));
        _columns7.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, 1));
        _columns7.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys7 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices7 = new HashSet<TableInfo.Index>(2);
        _indices7.add(new TableInfo.Index("index_event_log_personaId_timestamp", false, Arrays.asList("personaId", "timestamp"), Arrays.asList("ASC", "ASC")));
        _indices7.add(new TableInfo.Index("index_event_log_type", false, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoEventLog = new TableInfo("event_log", _columns7, _foreignKeys7, _indices7);
        final TableInfo _existingEventLog = TableInfo.read(db, "event_log");
        if (!_infoEventLog.equals(_existingEventLog)) {
          return new RoomOpenHelper.ValidationResult(false, "event_log(chat.anai.app.data.local.entity.EventLogEntity).\n"
                  + " Expected:\n" + _infoEventLog + "\n"
                  + " Found:\n" + _existingEventLog);
        }
        // life_summaries expects the same column set as stage_summaries below. The table name
        // passed to TableInfo and to TableInfo.read keeps the two checks apart.
        final HashMap<String, TableInfo.Column> _columns8 = new HashMap<String, TableInfo.Column>(5);
        _columns8.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns8.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns8.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columns8.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columns8.put("diaryCountBase", new TableInfo.Column("diaryCountBase", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys8 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices8 = new HashSet<TableInfo.Index>(1);
        _indices8.add(new TableInfo.Index("index_life_summaries_personaId_timestamp", false, Arrays.asList("personaId", "timestamp"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoLifeSummaries = new TableInfo("life_summaries", _columns8, _foreignKeys8, _indices8);
        final TableInfo _existingLifeSummaries = TableInfo.read(db, "life_summaries");
        if (!_infoLifeSummaries.equals(_existingLifeSummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "life_summaries(chat.anai.app.data.local.entity.LifeSummaryEntity).\n"
                  + " Expected:\n" + _infoLifeSummaries + "\n"
                  + " Found:\n" + _existingLifeSummaries);
        }
        // stage_summaries mirrors life_summaries column for column, with its own index name.
        final HashMap<String, TableInfo.Column> _columns9 = new HashMap<String, TableInfo.Column>(5);
        _columns9.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns9.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns9.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columns9.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columns9.put("diaryCountBase", new TableInfo.Column("diaryCountBase", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys9 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices9 = new HashSet<TableInfo.Index>(1);
        _indices9.add(new TableInfo.Index("index_stage_summaries_personaId_timestamp", false, Arrays.asList("personaId", "timestamp"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoStageSummaries = new TableInfo("stage_summaries", _columns9, _foreignKeys9, _indices9);
        final TableInfo _existingStageSummaries = TableInfo.read(db, "stage_summaries");
        if (!_infoStageSummaries.equals(_existingStageSummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "stage_summaries(chat.anai.app.data.local.entity.StageSummaryEntity).\n"
                  + " Expected:\n" + _infoStageSummaries + "\n"
                  + " Found:\n" + _existingStageSummaries);
        }
        // The key positions 1, 2 and 3 follow the order inside PRIMARY KEY(personaId, type,
        // topic), not the column order. A file declaring PRIMARY KEY(type, personaId, topic) would
        // report positions 2, 1 and 3 and fail.
        final HashMap<String, TableInfo.Column> _columns10 = new HashMap<String, TableInfo.Column>(11);
        _columns10.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 1, null, 1));
        _columns10.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, 1));
        _columns10.put("topic", new TableInfo.Column("topic", "TEXT", true, 3, null, 1));
        _columns10.put("detail", new TableInfo.Column("detail", "TEXT", true, 0, null, 1));
        _columns10.put("confidence", new TableInfo.Column("confidence", "REAL", true, 0, null, 1));
        _columns10.put("sourceText", new TableInfo.Column("sourceText", "TEXT", true, 0, null, 1));
        _columns10.put("importance", new TableInfo.Column("importance", "REAL", true, 0, null, 1));
        _columns10.put("isImmutable", new TableInfo.Column("isImmutable", "INTEGER", true, 0, null, 1));
        _columns10.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columns10.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columns10.put("accessCount", new TableInfo.Column("accessCount", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys10 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices10 = new HashSet<TableInfo.Index>(3);
        _indices10.add(new TableInfo.Index("index_preferences_personaId_confidence", false, Arrays.asList("personaId", "confidence"), Arrays.asList("ASC", "ASC")));
        _indices10.add(new TableInfo.Index("index_preferences_personaId_type", false, Arrays.asList("personaId", "type"), Arrays.asList("ASC", "ASC")));
        _indices10.add(new TableInfo.Index("index_preferences_topic", false, Arrays.asList("topic"), Arrays.asList("ASC")));
        final TableInfo _infoPreferences = new TableInfo("preferences", _columns10, _foreignKeys10, _indices10);
        final TableInfo _existingPreferences = TableInfo.read(db, "preferences");
        if (!_infoPreferences.equals(_existingPreferences)) {
          return new RoomOpenHelper.ValidationResult(false, "preferences(chat.anai.app.data.local.entity.PreferenceEntity).\n"
                  + " Expected:\n" + _infoPreferences + "\n"
                  + " Found:\n" + _existingPreferences);
        }
        // memories lists 18 columns, seven of them passing false for NOT NULL, and three indexes
        // including the single-column supersededBy index.
        final HashMap<String, TableInfo.Column> _columns11 = new HashMap<String, TableInfo.Column>(18);
        _columns11.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns11.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns11.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columns11.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columns11.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
        _columns11.put("importance", new TableInfo.Column("importance", "REAL", true, 0, null, 1));
        _columns11.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columns11.put("accessCount", new TableInfo.Column("accessCount", "INTEGER", true, 0, null, 1));
        _columns11.put("lastAccessed", new TableInfo.Column("lastAccessed", "INTEGER", false, 0, null, 1));
        _columns11.put("supersededBy", new TableInfo.Column("supersededBy", "TEXT", false, 0, null, 1));
        _columns11.put("supersedes", new TableInfo.Column("supersedes", "TEXT", false, 0, null, 1));
        _columns11.put("sourceText", new TableInfo.Column("sourceText", "TEXT", true, 0, null, 1));
        _columns11.put("embedding", new TableInfo.Column("embedding", "TEXT", false, 0, null, 1));
        _columns11.put("relationAssert", new TableInfo.Column("relationAssert", "INTEGER", true, 0, null, 1));
        _columns11.put("assertKind", new TableInfo.Column("assertKind", "TEXT", false, 0, null, 1));
        _columns11.put("assertTarget", new TableInfo.Column("assertTarget", "TEXT", false, 0, null, 1));
        _columns11.put("confirmedEventId", new TableInfo.Column("confirmedEventId", "TEXT", false, 0, null, 1));
        _columns11.put("quarantined", new TableInfo.Column("quarantined", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys11 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices11 = new HashSet<TableInfo.Index>(3);
        _indices11.add(new TableInfo.Index("idx_memories_personaId_timestamp", false, Arrays.asList("personaId", "timestamp"), Arrays.asList("ASC", "ASC")));
        _indices11.add(new TableInfo.Index("idx_memories_personaId_type", false, Arrays.asList("personaId", "type"), Arrays.asList("ASC", "ASC")));
        _indices11.add(new TableInfo.Index("idx_memories_supersededBy", false, Arrays.asList("supersededBy"), Arrays.asList("ASC")));
        final TableInfo _infoMemories = new TableInfo("memories", _columns11, _foreignKeys11, _indices11);
        final TableInfo _existingMemories = TableInfo.read(db, "memories");
        if (!_infoMemories.equals(_existingMemories)) {
          return new RoomOpenHelper.ValidationResult(false, "memories(chat.anai.app.data.local.entity.MemoryEntity).\n"
                  + " Expected:\n" + _infoMemories + "\n"
                  + " Found:\n" + _existingMemories);
        }
        // Here the key column is personaId at position 1, so no id column is expected at all.
        final HashMap<String, TableInfo.Column> _columns12 = new HashMap<String, TableInfo.Column>(11);
        _columns12.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 1, null, 1));
        _columns12.put("hourlyActivity", new TableInfo.Column("hourlyActivity", "TEXT", true, 0, null, 1));
        _columns12.put("weekdayActivity", new TableInfo.Column("weekdayActivity", "TEXT", true, 0, null, 1));
        _columns12.put("weekendActivity", new TableInfo.Column("weekendActivity", "TEXT", true, 0, null, 1));
        _columns12.put("avgDailyMessages", new TableInfo.Column("avgDailyMessages", "REAL", true, 0, null, 1));
        _columns12.put("avgResponseMinutes", new TableInfo.Column("avgResponseMinutes", "REAL", true, 0, null, 1));
        _columns12.put("typicalWakeHour", new TableInfo.Column("typicalWakeHour", "INTEGER", true, 0, null, 1));
        _columns12.put("typicalSleepHour", new TableInfo.Column("typicalSleepHour", "INTEGER", true, 0, null, 1));
        _columns12.put("lastActiveAt", new TableInfo.Column("lastActiveAt", "INTEGER", true, 0, null, 1));
        _columns12.put("streakDays", new TableInfo.Column("streakDays", "INTEGER", true, 0, null, 1));
        _columns12.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys12 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices12 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserBehaviorPatterns = new TableInfo("user_behavior_patterns", _columns12, _foreignKeys12, _indices12);
        final TableInfo _existingUserBehaviorPatterns = TableInfo.read(db, "user_behavior_patterns");
        if (!_infoUserBehaviorPatterns.equals(_existingUserBehaviorPatterns)) {
          return new RoomOpenHelper.ValidationResult(false, "user_behavior_patterns(chat.anai.app.data.local.entity.UserBehaviorPatternEntity).\n"
                  + " Expected:\n" + _infoUserBehaviorPatterns + "\n"
                  + " Found:\n" + _existingUserBehaviorPatterns);
        }
        // proactive_plans expects executedAt as the only nullable column and two indexes that both
        // lead with personaId.
        final HashMap<String, TableInfo.Column> _columns13 = new HashMap<String, TableInfo.Column>(8);
        _columns13.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns13.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns13.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columns13.put("triggerReason", new TableInfo.Column("triggerReason", "TEXT", true, 0, null, 1));
        _columns13.put("targetTime", new TableInfo.Column("targetTime", "INTEGER", true, 0, null, 1));
        _columns13.put("executed", new TableInfo.Column("executed", "INTEGER", true, 0, null, 1));
        _columns13.put("executedAt", new TableInfo.Column("executedAt", "INTEGER", false, 0, null, 1));
        _columns13.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys13 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices13 = new HashSet<TableInfo.Index>(2);
        _indices13.add(new TableInfo.Index("index_proactive_plans_personaId_targetTime", false, Arrays.asList("personaId", "targetTime"), Arrays.asList("ASC", "ASC")));
        _indices13.add(new TableInfo.Index("index_proactive_plans_personaId_executed", false, Arrays.asList("personaId", "executed"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoProactivePlans = new TableInfo("proactive_plans", _columns13, _foreignKeys13, _indices13);
        final TableInfo _existingProactivePlans = TableInfo.read(db, "proactive_plans");
        if (!_infoProactivePlans.equals(_existingProactivePlans)) {
          return new RoomOpenHelper.ValidationResult(false, "proactive_plans(chat.anai.app.data.local.entity.ProactivePlanEntity).\n"
                  + " Expected:\n" + _infoProactivePlans + "\n"
                  + " Found:\n" + _existingProactivePlans);
        }
        // In proactive_messages only planId passes false for NOT NULL; read is an INTEGER column
        // like the other flags.
        final HashMap<String, TableInfo.Column> _columns14 = new HashMap<String, TableInfo.Column>(7);
        _columns14.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns14.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns14.put("planId", new TableInfo.Column("planId", "TEXT", false, 0, null, 1));
        _columns14.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columns14.put("triggerContext", new TableInfo.Column("triggerContext", "TEXT", true, 0, null, 1));
        _columns14.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columns14.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys14 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices14 = new HashSet<TableInfo.Index>(1);
        _indices14.add(new TableInfo.Index("index_proactive_messages_personaId_timestamp", false, Arrays.asList("personaId", "timestamp"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoProactiveMessages = new TableInfo("proactive_messages", _columns14, _foreignKeys14, _indices14);
        final TableInfo _existingProactiveMessages = TableInfo.read(db, "proactive_messages");
        if (!_infoProactiveMessages.equals(_existingProactiveMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "proactive_messages(chat.anai.app.data.local.entity.ProactiveMessageEntity).\n"
                  + " Expected:\n" + _infoProactiveMessages + "\n"
                  + " Found:\n" + _existingProactiveMessages);
        }
        // group_chat_meta expects ownerId at key position 1 and no indexes.
        final HashMap<String, TableInfo.Column> _columns15 = new HashMap<String, TableInfo.Column>(6);
        _columns15.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 1, null, 1));
        _columns15.put("personaIds", new TableInfo.Column("personaIds", "TEXT", true, 0, null, 1));
        _columns15.put("customName", new TableInfo.Column("customName", "TEXT", true, 0, null, 1));
        _columns15.put("groupAvatarUri", new TableInfo.Column("groupAvatarUri", "TEXT", true, 0, null, 1));
        _columns15.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columns15.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys15 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices15 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupChatMeta = new TableInfo("group_chat_meta", _columns15, _foreignKeys15, _indices15);
        final TableInfo _existingGroupChatMeta = TableInfo.read(db, "group_chat_meta");
        if (!_infoGroupChatMeta.equals(_existingGroupChatMeta)) {
          return new RoomOpenHelper.ValidationResult(false, "group_chat_meta(chat.anai.app.data.local.entity.GroupChatMetaEntity).\n"
                  + " Expected:\n" + _infoGroupChatMeta + "\n"
                  + " Found:\n" + _existingGroupChatMeta);
        }
        // agent_sessions lists 13 columns with only checkpointJson nullable, plus its (personaId,
        // status) and expiresAt indexes.
        final HashMap<String, TableInfo.Column> _columns16 = new HashMap<String, TableInfo.Column>(13);
        _columns16.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns16.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns16.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columns16.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columns16.put("goalText", new TableInfo.Column("goalText", "TEXT", true, 0, null, 1));
        _columns16.put("planJson", new TableInfo.Column("planJson", "TEXT", true, 0, null, 1));
        _columns16.put("stepsJson", new TableInfo.Column("stepsJson", "TEXT", true, 0, null, 1));
        _columns16.put("checkpointJson", new TableInfo.Column("checkpointJson", "TEXT", false, 0, null, 1));
        _columns16.put("totalTokenBudget", new TableInfo.Column("totalTokenBudget", "INTEGER", true, 0, null, 1));
        _columns16.put("tokensUsed", new TableInfo.Column("tokensUsed", "INTEGER", true, 0, null, 1));
        _columns16.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columns16.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        _columns16.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys16 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices16 = new HashSet<TableInfo.Index>(2);
        _indices16.add(new TableInfo.Index("index_agent_sessions_personaId_status", false, Arrays.asList("personaId", "status"), Arrays.asList("ASC", "ASC")));
        _indices16.add(new TableInfo.Index("index_agent_sessions_expiresAt", false, Arrays.asList("expiresAt"), Arrays.asList("ASC")));
        final TableInfo _infoAgentSessions = new TableInfo("agent_sessions", _columns16, _foreignKeys16, _indices16);
        final TableInfo _existingAgentSessions = TableInfo.read(db, "agent_sessions");
        if (!_infoAgentSessions.equals(_existingAgentSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "agent_sessions(chat.anai.app.data.local.entity.AgentSessionEntity).\n"
                  + " Expected:\n" + _infoAgentSessions + "\n"
                  + " Found:\n" + _existingAgentSessions);
        }
        // weekly_reports lists 18 NOT NULL columns and three single-column indexes.
        final HashMap<String, TableInfo.Column> _columns17 = new HashMap<String, TableInfo.Column>(18);
        _columns17.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns17.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns17.put("personaName", new TableInfo.Column("personaName", "TEXT", true, 0, null, 1));
        _columns17.put("weekLabel", new TableInfo.Column("weekLabel", "TEXT", true, 0, null, 1));
        _columns17.put("totalMessages", new TableInfo.Column("totalMessages", "INTEGER", true, 0, null, 1));
        _columns17.put("userMessages", new TableInfo.Column("userMessages", "INTEGER", true, 0, null, 1));
        _columns17.put("aiMessages", new TableInfo.Column("aiMessages", "INTEGER", true, 0, null, 1));
        _columns17.put("avgReplyMinutes", new TableInfo.Column("avgReplyMinutes", "INTEGER", true, 0, null, 1));
        _columns17.put("longestStreak", new TableInfo.Column("longestStreak", "INTEGER", true, 0, null, 1));
        _columns17.put("moodHappy", new TableInfo.Column("moodHappy", "INTEGER", true, 0, null, 1));
        _columns17.put("moodCalm", new TableInfo.Column("moodCalm", "INTEGER", true, 0, null, 1));
        _columns17.put("moodLow", new TableInfo.Column("moodLow", "INTEGER", true, 0, null, 1));
        _columns17.put("moodTrend", new TableInfo.Column("moodTrend", "TEXT", true, 0, null, 1));
        _columns17.put("intimacyScore", new TableInfo.Column("intimacyScore", "INTEGER", true, 0, null, 1));
        _columns17.put("relationStage", new TableInfo.Column("relationStage", "TEXT", true, 0, null, 1));
        _columns17.put("aiHeartWords", new TableInfo.Column("aiHeartWords", "TEXT", true, 0, null, 1));
        _columns17.put("suggestions", new TableInfo.Column("suggestions", "TEXT", true, 0, null, 1));
        _columns17.put("generatedAt", new TableInfo.Column("generatedAt", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys17 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices17 = new HashSet<TableInfo.Index>(3);
        _indices17.add(new TableInfo.Index("index_weekly_reports_personaId", false, Arrays.asList("personaId"), Arrays.asList("ASC")));
        _indices17.add(new TableInfo.Index("index_weekly_reports_weekLabel", false, Arrays.asList("weekLabel"), Arrays.asList("ASC")));
        _indices17.add(new TableInfo.Index("index_weekly_reports_generatedAt", false, Arrays.asList("generatedAt"), Arrays.asList("ASC")));
        final TableInfo _infoWeeklyReports = new TableInfo("weekly_reports", _columns17, _foreignKeys17, _indices17);
        final TableInfo _existingWeeklyReports = TableInfo.read(db, "weekly_reports");
        if (!_infoWeeklyReports.equals(_existingWeeklyReports)) {
          return new RoomOpenHelper.ValidationResult(false, "weekly_reports(chat.anai.app.data.local.entity.WeeklyReportEntity).\n"
                  + " Expected:\n" + _infoWeeklyReports + "\n"
                  + " Found:\n" + _existingWeeklyReports);
        }
        // messageId is expected as INTEGER at key position 1 with no default; the embedding column
        // here is NOT NULL, unlike the nullable embedding column in memories.
        final HashMap<String, TableInfo.Column> _columns18 = new HashMap<String, TableInfo.Column>(6);
        _columns18.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, 1));
        _columns18.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns18.put("role", new TableInfo.Column("role", "TEXT", true, 0, null, 1));
        _columns18.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columns18.put("contentSnippet", new TableInfo.Column("contentSnippet", "TEXT", true, 0, null, 1));
        _columns18.put("embedding", new TableInfo.Column("embedding", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeys18 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices18 = new HashSet<TableInfo.Index>(1);
        _indices18.add(new TableInfo.Index("idx_msg_emb_persona_ts", false, Arrays.asList("personaId", "timestamp"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoMessageEmbeddings = new TableInfo("message_embeddings", _columns18, _foreignKeys18, _indices18);
        final TableInfo _existingMessageEmbeddings = TableInfo.read(db, "message_embeddings");
        if (!_infoMessageEmbeddings.equals(_existingMessageEmbeddings)) {
          return new RoomOpenHelper.ValidationResult(false, "message_embeddings(chat.anai.app.data.local.entity.MessageEmbeddingEntity).\n"
                  + " Expected:\n" + _infoMessageEmbeddings + "\n"
                  + " Found:\n" + _existingMessageEmbeddings);
        }
        // Four relationship_confirmations columns pass false for NOT NULL. Index column lists are
        // compared as lists, so the three-column index must list personaId, kind and targetValue
        // in exactly this order.
        final HashMap<String, TableInfo.Column> _columns19 = new HashMap<String, TableInfo.Column>(11);
        _columns19.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns19.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns19.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        _columns19.put("fromValue", new TableInfo.Column("fromValue", "TEXT", false, 0, null, 1));
        _columns19.put("targetValue", new TableInfo.Column("targetValue", "TEXT", true, 0, null, 1));
        _columns19.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columns19.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, 1));
        _columns19.put("proposedBy", new TableInfo.Column("proposedBy", "TEXT", true, 0, null, 1));
        _columns19.put("evidenceMessageId", new TableInfo.Column("evidenceMessageId", "INTEGER", false, 0, null, 1));
        _columns19.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        _columns19.put("resolvedAt", new TableInfo.Column("resolvedAt", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeys19 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices19 = new HashSet<TableInfo.Index>(2);
        _indices19.add(new TableInfo.Index("index_relationship_confirmations_personaId_status", false, Arrays.asList("personaId", "status"), Arrays.asList("ASC", "ASC")));
        _indices19.add(new TableInfo.Index("index_relationship_confirmations_personaId_kind_targetValue", false, Arrays.asList("personaId", "kind", "targetValue"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoRelationshipConfirmations = new TableInfo("relationship_confirmations", _columns19, _foreignKeys19, _indices19);
        final TableInfo _existingRelationshipConfirmations = TableInfo.read(db, "relationship_confirmations");
        if (!_infoRelationshipConfirmations.equals(_existingRelationshipConfirmations)) {
          return new RoomOpenHelper.ValidationResult(false, "relationship_confirmations(chat.anai.app.data.local.entity.RelationshipConfirmationEntity).\n"
                  + " Expected:\n" + _infoRelationshipConfirmations + "\n"
                  + " Found:\n" + _existingRelationshipConfirmations);
        }
        // life_events expects an INTEGER id at key position 1, and single-column indexes on
        // personaId and at.
        final HashMap<String, TableInfo.Column> _columns20 = new HashMap<String, TableInfo.Column>(6);
        _columns20.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columns20.put("personaId", new TableInfo.Column("personaId", "TEXT", true, 0, null, 1));
        _columns20.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columns20.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, 1));
        _columns20.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, 1));
        _columns20.put("at", new TableInfo.Column("at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys20 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices20 = new HashSet<TableInfo.Index>(2);
        _indices20.add(new TableInfo.Index("index_life_events_personaId", false, Arrays.asList("personaId"), Arrays.asList("ASC")));
        _indices20.add(new TableInfo.Index("index_life_events_at", false, Arrays.asList("at"), Arrays.asList("ASC")));
        final TableInfo _infoLifeEvents = new TableInfo("life_events", _columns20, _foreignKeys20, _indices20);
        final TableInfo _existingLifeEvents = TableInfo.read(db, "life_events");
        if (!_infoLifeEvents.equals(_existingLifeEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "life_events(chat.anai.app.data.local.entity.LifeEventEntity).\n"
                  + " Expected:\n" + _infoLifeEvents + "\n"
                  + " Found:\n" + _existingLifeEvents);
        }
        // Default texts keep their SQL quotes: "''" means an empty-string default and
        // "'ENCOUNTER'" a text default, whereas null would mean no DEFAULT clause at all. The
        // numeric default for familiarity is written unquoted as "0".
        final HashMap<String, TableInfo.Column> _columns21 = new HashMap<String, TableInfo.Column>(9);
        _columns21.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columns21.put("agentA", new TableInfo.Column("agentA", "TEXT", true, 0, null, 1));
        _columns21.put("agentB", new TableInfo.Column("agentB", "TEXT", true, 0, null, 1));
        _columns21.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columns21.put("location", new TableInfo.Column("location", "TEXT", true, 0, "''", 1));
        _columns21.put("summary", new TableInfo.Column("summary", "TEXT", true, 0, "''", 1));
        _columns21.put("dialogueJson", new TableInfo.Column("dialogueJson", "TEXT", true, 0, "''", 1));
        _columns21.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, "'ENCOUNTER'", 1));
        _columns21.put("familiarity", new TableInfo.Column("familiarity", "INTEGER", true, 0, "0", 1));
        final HashSet _foreignKeys21 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices21 = new HashSet<TableInfo.Index>(4);
        _indices21.add(new TableInfo.Index("index_social_memories_agentA_agentB", false, Arrays.asList("agentA", "agentB"), Arrays.asList("ASC", "ASC")));
        _indices21.add(new TableInfo.Index("index_social_memories_agentA", false, Arrays.asList("agentA"), Arrays.asList("ASC")));
        _indices21.add(new TableInfo.Index("index_social_memories_agentB", false, Arrays.asList("agentB"), Arrays.asList("ASC")));
        _indices21.add(new TableInfo.Index("index_social_memories_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        final TableInfo _infoSocialMemories = new TableInfo("social_memories", _columns21, _foreignKeys21, _indices21);
        final TableInfo _existingSocialMemories = TableInfo.read(db, "social_memories");
        if (!_infoSocialMemories.equals(_existingSocialMemories)) {
          return new RoomOpenHelper.ValidationResult(false, "social_memories(chat.anai.app.data.local.entity.SocialMemoryEntity).\n"
                  + " Expected:\n" + _infoSocialMemories + "\n"
                  + " Found:\n" + _existingSocialMemories);
        }
        // sync_cursors expects two columns, deviceId at key position 1 and ackedSeq, and no
        // indexes.
        final HashMap<String, TableInfo.Column> _columns22 = new HashMap<String, TableInfo.Column>(2);
        _columns22.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, 1));
        _columns22.put("ackedSeq", new TableInfo.Column("ackedSeq", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys22 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices22 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncCursors = new TableInfo("sync_cursors", _columns22, _foreignKeys22, _indices22);
        final TableInfo _existingSyncCursors = TableInfo.read(db, "sync_cursors");
        if (!_infoSyncCursors.equals(_existingSyncCursors)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_cursors(chat.anai.app.data.local.entity.SyncCursorEntity).\n"
                  + " Expected:\n" + _infoSyncCursors + "\n"
                  + " Found:\n" + _existingSyncCursors);
        }
        // sync_outbox expects payload with BLOB as its type; seq is INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columns23 = new HashMap<String, TableInfo.Column>(5);
        _columns23.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
        _columns23.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        _columns23.put("payload", new TableInfo.Column("payload", "BLOB", true, 0, null, 1));
        _columns23.put("sigHex", new TableInfo.Column("sigHex", "TEXT", true, 0, null, 1));
        _columns23.put("at", new TableInfo.Column("at", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeys23 = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indices23 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncOutbox = new TableInfo("sync_outbox", _columns23, _foreignKeys23, _indices23);
        final TableInfo _existingSyncOutbox = TableInfo.read(db, "sync_outbox");
        if (!_infoSyncOutbox.equals(_existingSyncOutbox)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_outbox(chat.anai.app.data.local.entity.SyncOutboxEntity).\n"
                  + " Expected:\n" + _infoSyncOutbox + "\n"
                  + " Found:\n" + _existingSyncOutbox);
        }
        // Reached only when all 24 tables match; a passing result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec17e097d9a48fd33b265580336b8a96", "4acf38b2bc18e579b95de322c6321298");
    // config.name becomes the database file name; for a SupportSQLiteOpenHelper configuration a
    // null name means an in-memory database. The delegate is installed as the helper's callback,
    // which is how the helper's create, upgrade and open events reach the methods above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openDelegate).build();
    // The helper comes from the factory held in the configuration, so the SQLite implementation
    // behind it is chosen where the database is built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // The shadow-table map stays empty because no table here is an FTS table, and the view map
    // stays empty because the schema declares no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here are tracked for change notification. This list matches the 24
    // tables created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chat_messages","memory_fragments","personas","intimacy_events","diary_entries","timeline_events","persona_states","event_log","life_summaries","stage_summaries","preferences","memories","user_behavior_patterns","proactive_plans","proactive_messages","group_chat_meta","agent_sessions","weekly_reports","message_embeddings","relationship_confirmations","life_events","social_memories","sync_cursors","sync_outbox");
  }

  // Deletes every row, then checkpoints the WAL and vacuums once no transaction is open.
  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called on the main thread unless the database was built to
    // allow main-thread queries, so a caller normally runs the wipe on a background thread.
    super.assertNotMainThread();
    // Getting the writable database opens the file if it is not open yet, which runs the
    // delegate's create, upgrade or open steps before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through RoomDatabase's beginTransaction makes the 24 deletes commit together or not
      // at all, so observers never see a half-cleared database.
      super.beginTransaction();
      // DELETE without a WHERE clause empties a table but keeps the table and its indexes. The
      // order of the deletes does not matter because no table declares a foreign key.
      _db.execSQL("DELETE FROM `chat_messages`");
      _db.execSQL("DELETE FROM `memory_fragments`");
      _db.execSQL("DELETE FROM `personas`");
      _db.execSQL("DELETE FROM `intimacy_events`");
      _db.execSQL("DELETE FROM `diary_entries`");
      _db.execSQL("DELETE FROM `timeline_events`");
      _db.execSQL("DELETE FROM `persona_states`");
      _db.execSQL("DELETE FROM `event_log`");
      _db.execSQL("DELETE FROM `life_summaries`");
      _db.execSQL("DELETE FROM `stage_summaries`");
      _db.execSQL("DELETE FROM `preferences`");
      _db.execSQL("DELETE FROM `memories`");
      _db.execSQL("DELETE FROM `user_behavior_patterns`");
      _db.execSQL("DELETE FROM `proactive_plans`");
      _db.execSQL("DELETE FROM `proactive_messages`");
      _db.execSQL("DELETE FROM `group_chat_meta`");
      _db.execSQL("DELETE FROM `agent_sessions`");
      _db.execSQL("DELETE FROM `weekly_reports`");
      _db.execSQL("DELETE FROM `message_embeddings`");
      _db.execSQL("DELETE FROM `relationship_confirmations`");
      _db.execSQL("DELETE FROM `life_events`");
      _db.execSQL("DELETE FROM `social_memories`");
      _db.execSQL("DELETE FROM `sync_cursors`");
      _db.execSQL("DELETE FROM `sync_outbox`");
      // super.setTransactionSuccessful() is reached only when all 24 deletes succeed. An exception skips it and goes
      // straight to the finally block.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits when setTransactionSuccessful was reached and rolls back otherwise.
      // It sits in finally, so a failed delete still closes the transaction; the checkpoint and
      // VACUUM below then still run before the exception leaves the method.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open, and the freed pages stay in the file until a later VACUUM. Outside a
      // transaction, VACUUM rebuilds the file so it shrinks after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room reads this map when the database is built to check that every type converter these
   * classes need was supplied; a missing one fails the build of the database object.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each key is the type a getter below returns, and each value comes from the class that getter
    // instantiates. For example, NoteApi pairs with IntimacyEventDao, PersonaStateDao with
    // PersonaStateDaoImpl and SocialMemoryQueries with SocialMemoryDao. A new getter needs a matching
    // entry here, or its converters are absent from this map.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatMessageDao.class, ChatMessageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SummaryDao.class, SummaryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, PersonaDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoteApi.class, IntimacyEventDao.emptyEvents());
    _typeConvertersMap.put(DiaryEntryDao.class, DiaryEntryDaoImpl.emptyList());
    _typeConvertersMap.put(TagApi.class, TagApiImpl.getRequiredConverters());
    _typeConvertersMap.put(PersonaStateDao.class, PersonaStateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RemoteCallHandler.class, MessageEmbeddingDao.getEmptyList());
    _typeConvertersMap.put(SearchDao.class, MessageDaoImpl.emptyList());
    _typeConvertersMap.put(EmbeddingDao.class, EmbeddingDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MemoryDao.class, MemoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AlbumApi.class, AlbumApiImpl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistApi.class, PlaylistApiImpl.getRequiredConverters());
    _typeConvertersMap.put(ArtistApi.class, ArtistApiImpl.getRequiredConverters());
    _typeConvertersMap.put(MediaApi.class, MediaApiImpl.getRequiredConverters());
    _typeConvertersMap.put(TimelineDao.class, TimelineDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShowApi.class, ShowApiImpl.getRequiredConverters());
    _typeConvertersMap.put(GroupChatMetaDao.class, GroupChatMetaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeeklyReportDao.class, WeeklyReportDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CreditDao.class, CreditDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StateDao.class, StateDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SocialMemoryQueries.class, SocialMemoryDao.getRequiredConverters());
    _typeConvertersMap.put(SocialMemoryApi.class, SocialMemoryApiImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns a new empty set: this schema requires no auto-migration spec classes.
   */
  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto migrations are declared, so a change of version has to go through migrations from the
   * configuration or the destructive path through dropAllTables. The autoMigrationSpecs argument
   * is not read.
   */
  @Override
  @NonNull
  public List getAutoMigrations(@NonNull final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the first null test skips the lock once the object exists. The second
   * test inside synchronized(this) stops a second ChatMessageDaoImpl from being built when two
   * threads pass the first test together. Without it, each thread could build and return its own
   * instance.
   */
  @Override
  @NonNull
  public ChatMessageDao chatMessageDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new ChatMessageDaoImpl(this);
        }
        return _activityDao;
      }
    }
  }

  /**
   * Every getter here locks the same monitor, this, so while one thread is building its object,
   * another thread building a different one waits briefly.
   */
  @Override
  @NonNull
  public DiaryEntryDao diaryEntryDao() {
    // Same pattern as chatMessageDao: the DiaryEntryDaoImpl is created at most once per database
    // object and kept in _syncDao.
    if (_syncDao != null) {
      return _syncDao;
    } else {
      synchronized(this) {
        if(_syncDao == null) {
          _syncDao = new DiaryEntryDaoImpl(this);
        }
        return _syncDao;
      }
    }
  }

  /**
   * Returns the AlbumApiImpl kept in _personaDao, built with this database on the first call and
   * reused afterwards.
   */
  @Override
  @NonNull
  public AlbumApi albumApi() {
    if (_personaDao != null) {
      return _personaDao;
    } else {
      synchronized(this) {
        if(_personaDao == null) {
          _personaDao = new AlbumApiImpl(this);
        }
        return _personaDao;
      }
    }
  }

  /**
   * Returns the GroupChatMetaDao_Impl kept in _groupChatDao, built on the first call with this
   * database as its argument.
   */
  @Override
  @NonNull
  public GroupChatMetaDao groupChatDao() {
    if (_groupChatDao != null) {
      return _groupChatDao;
    } else {
      synchronized(this) {
        if(_groupChatDao == null) {
          _groupChatDao = new GroupChatMetaDao_Impl(this);
        }
        return _groupChatDao;
      }
    }
  }

  /**
   * Returns the IntimacyEventDao kept in _emotionDao; the declared type is NoteApi, and the same
   * instance comes back on every call.
   */
  @Override
  @NonNull
  public NoteApi noteApi() {
    if (_emotionDao != null) {
      return _emotionDao;
    } else {
      synchronized(this) {
        if(_emotionDao == null) {
          _emotionDao = new IntimacyEventDao(this);
        }
        return _emotionDao;
      }
    }
  }

  /**
   * Returns the EventDaoImpl kept in _lifeEventDao, built on the first call.
   */
  @Override
  @NonNull
  public EventDao eventDao() {
    if (_lifeEventDao != null) {
      return _lifeEventDao;
    } else {
      synchronized(this) {
        if(_lifeEventDao == null) {
          _lifeEventDao = new EventDaoImpl(this);
        }
        return _lifeEventDao;
      }
    }
  }

  /**
   * Returns the PlaylistApiImpl kept in _intimacyDao, built on the first call.
   */
  @Override
  @NonNull
  public PlaylistApi playlistApi() {
    if (_intimacyDao != null) {
      return _intimacyDao;
    } else {
      synchronized(this) {
        if(_intimacyDao == null) {
          _intimacyDao = new PlaylistApiImpl(this);
        }
        return _intimacyDao;
      }
    }
  }

  /**
   * Returns the TimelineDaoImpl kept in _timelineDao, built on the first call.
   */
  @Override
  @NonNull
  public TimelineDao timelineDao() {
    if (_timelineDao != null) {
      return _timelineDao;
    } else {
      synchronized(this) {
        if(_timelineDao == null) {
          _timelineDao = new TimelineDaoImpl(this);
        }
        return _timelineDao;
      }
    }
  }

  /**
   * Returns the SummaryDaoImpl kept in _summaryDao, built on the first call.
   */
  @Override
  @NonNull
  public SummaryDao summaryDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        if(_summaryDao == null) {
          _summaryDao = new SummaryDaoImpl(this);
        }
        return _summaryDao;
      }
    }
  }

  /**
   * Returns the MessageEmbeddingDao kept in _memoryDao; the declared type is RemoteCallHandler.
   */
  @Override
  @NonNull
  public RemoteCallHandler remoteCallHandler() {
    if (_memoryDao != null) {
      return _memoryDao;
    } else {
      synchronized(this) {
        if(_memoryDao == null) {
          _memoryDao = new MessageEmbeddingDao(this);
        }
        return _memoryDao;
      }
    }
  }

  /**
   * Returns the PersonaDaoImpl kept in _stageDao; the declared type is ItemDao.
   */
  @Override
  @NonNull
  public ItemDao itemDao() {
    if (_stageDao != null) {
      return _stageDao;
    } else {
      synchronized(this) {
        if(_stageDao == null) {
          _stageDao = new PersonaDaoImpl(this);
        }
        return _stageDao;
      }
    }
  }

  /**
   * Returns the PersonaStateDaoImpl kept in _fragmentDao. It is a separate object from the
   * StateDaoImpl that stateDao() returns.
   */
  @Override
  @NonNull
  public PersonaStateDao personaStateDao() {
    if (_fragmentDao != null) {
      return _fragmentDao;
    } else {
      synchronized(this) {
        if(_fragmentDao == null) {
          _fragmentDao = new PersonaStateDaoImpl(this);
        }
        return _fragmentDao;
      }
    }
  }

  /**
   * Returns the MediaApiImpl kept in _diaryDao, built on the first call.
   */
  @Override
  @NonNull
  public MediaApi mediaApi() {
    if (_diaryDao != null) {
      return _diaryDao;
    } else {
      synchronized(this) {
        if(_diaryDao == null) {
          _diaryDao = new MediaApiImpl(this);
        }
        return _diaryDao;
      }
    }
  }

  /**
   * Returns the CreditDaoImpl kept in _agentSessionDao, built on the first call.
   */
  @Override
  @NonNull
  public CreditDao creditDao() {
    if (_agentSessionDao != null) {
      return _agentSessionDao;
    } else {
      synchronized(this) {
        if(_agentSessionDao == null) {
          _agentSessionDao = new CreditDaoImpl(this);
        }
        return _agentSessionDao;
      }
    }
  }

  /**
   * Returns the MessageDaoImpl kept in _messageDao; the declared type is SearchDao.
   */
  @Override
  @NonNull
  public SearchDao searchDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDaoImpl(this);
        }
        return _messageDao;
      }
    }
  }

  /**
   * Returns the SocialMemoryDao kept in _relationshipDao; the declared type is
   * SocialMemoryQueries, and it is a separate object from the SocialMemoryApiImpl of
   * socialMemoryApi().
   */
  @Override
  @NonNull
  public SocialMemoryQueries relationshipDao() {
    if (_relationshipDao != null) {
      return _relationshipDao;
    } else {
      synchronized(this) {
        if(_relationshipDao == null) {
          _relationshipDao = new SocialMemoryDao(this);
        }
        return _relationshipDao;
      }
    }
  }

  /**
   * Returns the ArtistApiImpl kept in _planDao, built on the first call.
   */
  @Override
  @NonNull
  public ArtistApi artistApi() {
    if (_planDao != null) {
      return _planDao;
    } else {
      synchronized(this) {
        if(_planDao == null) {
          _planDao = new ArtistApiImpl(this);
        }
        return _planDao;
      }
    }
  }

  /**
   * Returns the StateDaoImpl kept in _personaStateDao, built on the first call.
   */
  @Override
  @NonNull
  public StateDao stateDao() {
    if (_personaStateDao != null) {
      return _personaStateDao;
    } else {
      synchronized(this) {
        if(_personaStateDao == null) {
          _personaStateDao = new StateDaoImpl(this);
        }
        return _personaStateDao;
      }
    }
  }

  /**
   * Returns the SocialMemoryApiImpl kept in _socialMemoryDao, built on the first call.
   */
  @Override
  @NonNull
  public SocialMemoryApi socialMemoryApi() {
    if (_socialMemoryDao != null) {
      return _socialMemoryDao;
    } else {
      synchronized(this) {
        if(_socialMemoryDao == null) {
          _socialMemoryDao = new SocialMemoryApiImpl(this);
        }
        return _socialMemoryDao;
      }
    }
  }

  /**
   * Returns the TagApiImpl kept in _weeklyReportDao; the field name does not match the object it
   * holds.
   */
  @Override
  @NonNull
  public TagApi tagApi() {
    if (_weeklyReportDao != null) {
      return _weeklyReportDao;
    } else {
      synchronized(this) {
        if(_weeklyReportDao == null) {
          _weeklyReportDao = new TagApiImpl(this);
        }
        return _weeklyReportDao;
      }
    }
  }

  /**
   * Returns the EmbeddingDaoImpl kept in _embeddingDao, built on the first call.
   */
  @Override
  @NonNull
  public EmbeddingDao embeddingDao() {
    if (_embeddingDao != null) {
      return _embeddingDao;
    } else {
      synchronized(this) {
        if(_embeddingDao == null) {
          _embeddingDao = new EmbeddingDaoImpl(this);
        }
        return _embeddingDao;
      }
    }
  }

  /**
   * Returns the MemoryDaoImpl kept in _memoriesDao, built on the first call.
   */
  @Override
  @NonNull
  public MemoryDao memoryDao() {
    if (_memoriesDao != null) {
      return _memoriesDao;
    } else {
      synchronized(this) {
        if(_memoriesDao == null) {
          _memoriesDao = new MemoryDaoImpl(this);
        }
        return _memoriesDao;
      }
    }
  }

  /**
   * Returns the ShowApiImpl kept in _outboxDao, built on the first call.
   */
  @Override
  @NonNull
  public ShowApi showApi() {
    if (_outboxDao != null) {
      return _outboxDao;
    } else {
      synchronized(this) {
        if(_outboxDao == null) {
          _outboxDao = new ShowApiImpl(this);
        }
        return _outboxDao;
      }
    }
  }

  /**
   * Returns the WeeklyReportDaoImpl kept in _behaviorDao; the method is named profileApi but its
   * declared type is WeeklyReportDao.
   */
  @Override
  @NonNull
  public WeeklyReportDao profileApi() {
    if (_behaviorDao != null) {
      return _behaviorDao;
    } else {
      synchronized(this) {
        if(_behaviorDao == null) {
          _behaviorDao = new WeeklyReportDaoImpl(this);
        }
        return _behaviorDao;
      }
    }
  }

  /**
   * Unlike the public cache fields above, this one is private; cursorDao() fills it with a
   * CursorDaoImpl. It is volatile for the same unlocked null check.
   */
  private volatile CursorDao _cursorDao;

  /**
   * Private cache that outboxDao() fills with an OutboxDaoImpl, kept apart from the ShowApi held
   * in _outboxDao.
   */
  private volatile OutboxDao _syncOutboxDao;

  /**
   * Follows the same double-checked pattern and locks the same monitor as the other getters.
   */
  @Override
  @NonNull
  public CursorDao cursorDao() {
    // Device sync's cursors (table sync_cursors), created at most once per database object.
    if (_cursorDao != null) {
      return _cursorDao;
    } else {
      synchronized(this) {
        if(_cursorDao == null) {
          _cursorDao = new CursorDaoImpl(this);
        }
        return _cursorDao;
      }
    }
  }

  /**
   * Follows the same double-checked pattern; the object is built once and shared by every caller
   * of this database object.
   */
  @Override
  @NonNull
  public OutboxDao outboxDao() {
    // Device sync's outbox (table sync_outbox), created at most once per database object.
    if (_syncOutboxDao != null) {
      return _syncOutboxDao;
    } else {
      synchronized(this) {
        if(_syncOutboxDao == null) {
          _syncOutboxDao = new OutboxDaoImpl(this);
        }
        return _syncOutboxDao;
      }
    }
  }
}
