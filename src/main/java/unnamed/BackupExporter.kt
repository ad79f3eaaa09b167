/*
 * Exports local tables and settings as separate JSON files through a stream factory supplied by
 * the caller, and hands checking and restoring to a MemoryStore built for each call. exportBackup
 * first collects the persona ids and the group chat owners. It writes the manifest and settings,
 * then calls one fetch helper per section. Each helper reads rows for every id, maps them to model
 * types and encodes the whole list as one JSON array string. Messages and embeddings are the
 * exception: writeArray streams them one owner at a time instead of building a single string.
 */
package unnamed

import android.content.Context
import androidx.room.withTransaction
import chat.anai.app.data.local.AnaiDatabase
import java.io.OutputStream
import kotlinx.coroutines.flow.first
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Writes a backup archive and reads one back (the pieces BackupExporter.2 and .3 are merged
 * here). An archive holds manifest.json, settings.json and one data/<name>.json
 * per section of CrossPlatformBackupData, each a JSON list of the section's records; a restore reads
 * it through a MemoryStore over DatabaseSource.
 */
class BackupExporter(
    private val context: Context,
    private val db: AnaiDatabase,
    private val settingsStore: SettingsStore,
) {
    /**
     * Every fetch helper and both encoder classes use this one instance, so all sections are
     * encoded with the same settings.
     */
    private val json: Json = JsonParser.json

    /**
     * A fresh MemoryStore over a fresh DatabaseSource is built for each saveAll and runSession
     * call, so no state carries over from one call to the next.
     */
    private fun createRepository(): MemoryStore =
        MemoryStore(DatabaseSource(context, db, settingsStore))

    /**
     * Checks the archive and reads every section before anything local is touched: a missing,
     * unreadable or too new manifest, or an unreadable section, throws here.
     */
    suspend fun saveAll(keepKeys: List<AssetFile>) =
        createRepository().readBackup(EntryList(keepKeys))

    /**
     * Writes the sections read by saveAll, and the archive's settings and message embeddings, into
     * the (cleared) database and settings; returns the archive's manifest.
     */
    suspend fun runSession(source: CrossPlatformBackupData, keepKeys: List<AssetFile>) =
        createRepository().restore(source, EntryList(keepKeys))

    /**
     * Reads every event of each persona, with Int.MAX_VALUE standing for no practical limit. All
     * reads share one Room transaction, so every persona sees the same database state. Results are
     * concatenated in label order, and an empty list encodes as "[]".
     */
    private suspend fun fetchIntimacyEvents(labels: List<String>) =

        db.withTransaction {
            val refs = labels
                .flatMap { db.noteApi().listEvents(it, Int.MAX_VALUE) }
                .map { it.toIntimacyEvent() }
            json.encodeToString(refs)
        }

    /**
     * Same pattern as fetchIntimacyEvents, but this DAO call takes no limit, so each persona's
     * entries come back whole.
     */
    private suspend fun fetchCoreMemories(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { db.memoryDao().getEntries(it) }
                .map { it.toMemory() }
            json.encodeToString(records)
        }

    /**
     * Reports of all personas are concatenated in label order and mapped through toWeeklyReport.
     */
    private suspend fun fetchWeeklyReports(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { db.profileApi().getReportsByPersona(it) }
                .map { it.toWeeklyReport() }
            json.encodeToString(records)
        }

    /**
     * The metas were already loaded by exportBackup, so nothing is read from the database inside
     * this transaction; it only wraps the encoding.
     */
    private suspend fun fetchGroupChats(refs: List<GroupChatMeta>) =

        db.withTransaction {
            val records = refs
            json.encodeToString(records)
        }

    private suspend fun fetchPersonaStates(labels: List<String>) =

        db.withTransaction {
            // Labels without a stored entry are skipped
            val states = labels.mapNotNull { label ->
                db.personaStateDao().getById(label)
            }
            // Order follows the labels, minus the skipped ones, so the list can be shorter than
            // labels.
            json.encodeToString(states)
        }

    /**
     * A new PreferenceDaoImpl is constructed for each label; the rows of all labels end up in one
     * flat list.
     */
    private suspend fun fetchPreferences(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { PreferenceDaoImpl(db).fetch(it) }
            json.encodeToString(records)
        }

    /**
     * These events go to event_logs.json and are converted with SpecConverters.toRawSpec instead
     * of an entity extension.
     */
    private suspend fun fetchGrowthEvents(labels: List<String>) =

        db.withTransaction {
            val events = labels
                .flatMap { db.albumApi().getEvents(it, Int.MAX_VALUE) }
                .map { SpecConverters.toRawSpec(it) }
            json.encodeToString(events)
        }

    private suspend fun fetchBehaviorPatterns(labels: List<String>) =

        db.withTransaction {
            // Labels without a stored entry are skipped
            val patterns = labels.mapNotNull { label ->
                db.showApi().fetch(label)
            }
            json.encodeToString(patterns)
        }

    /**
     * Same no-limit, label-ordered read as the other summary sections, mapped through
     * toStageSummary.
     */
    private suspend fun fetchStageSummaries(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { db.artistApi().getSummaries(it, Int.MAX_VALUE) }
                .map { it.toStageSummary() }
            json.encodeToString(records)
        }

    /**
     * Mirrors fetchStageSummaries for life summaries.
     */
    private suspend fun fetchLifeSummaries(labels: List<String>) =

        db.withTransaction {
            val records = labels
                .flatMap { db.playlistApi().getSummaries(it, Int.MAX_VALUE) }
                .map { it.toLifeSummary() }
            json.encodeToString(records)
        }

    /**
     * Unlike the helpers above, this one runs no transaction, so each persona's credit history is
     * a separate read.
     */
    private suspend fun fetchRelationshipConfirmations(names: List<String>): String {
        val rows = buildList {
            for (p in names) {
                val d = db.creditDao().getCreditHistory(p)
                addAll(d)
            }
        }.map { RecordMappers.toEntity(it) }
        return json.encodeToString(rows)
    }

    /**
     * index must lie in 0 until names.size or names[index] throws; writeArray passes 0 up to count
     * - 1 with count = names.size, so the export stays in range.
     */
    private suspend fun loadEmbeddings(names: List<String>, index: Int): List<MessageEmbeddingRecord> {
        // Each item carries the queried name as its personaId: the stored rows come back without it.
        return EntryRepository(db.remoteCallHandler()).getPageEntries(names[index], Int.MAX_VALUE)
    }

    /**
     * The persona id p given to each LifeEventRecord is the queried name, not a field of the
     * stored event. For example, every event listed for persona "a" is written with "a".
     */
    private suspend fun fetchLifeEvents(names: List<String>): String {
        val conv = buildList {
            for (p in names) {
                val events = db.eventDao().listEvents(p, limit = Int.MAX_VALUE)
                addAll(events.map { LifeEventRecord(p, it.eventType, it.eventFields, it.eventId, it.at) })
            }
        }
        return json.encodeToString(conv)
    }

    private suspend fun fetchSocialMemories(names: List<String>): String {
        // Only the first memory per id is kept: a memory of two personas is read for each of them.
        val creative = buildList {
            for (p in names) {
                val facts = db.relationshipDao().getRecentMemories(p, limit = Int.MAX_VALUE)
                addAll(facts)
            }
        }.distinctBy { it.id }
        return json.encodeToString(creative.map { it.toSocial() })
    }

    /**
     * Takes no persona list: every key in the seed store becomes a record, whether or not that
     * persona is in exportedPersonaIds.
     */
    private suspend fun fetchPersonaSeeds(): String {
        val mapItems = PersistentPersonaSeedStore(context).loadAll().map { (k, v) ->
            v.toPersonaSeedRecord(k)
        }
        return json.encodeToString(mapItems)
    }

    /**
     * All personas are read again here, separately from the id list exportBackup built earlier.
     */
    private suspend fun fetchPersonas(): String {
        return json.encodeToString(
            db.itemDao().getAllPersonasOnce().map { it.toPersona() }
        )
    }

    /**
     * Index must be within names, as in loadEmbeddings.
     */
    private suspend fun loadMessages(names: List<String>, index: Int): List<ChatMessage> {
        // names holds persona ids followed by group owner ids, and each is used as a chat id, so
        // one call returns one owner's whole chat.
        val msgs = db.chatMessageDao().getByChatId(names[index])
        return msgs.map { it.toMessage() }
    }

    /**
     * The timeline DAO only offers a Flow, so first() takes its current emission and stops.
     * Without it, collecting would not finish and the export would never reach the next file.
     */
    private suspend fun fetchTimeline(names: List<String>): String {
        val entries = buildList {
            for (p in names) {
                addAll(db.timelineDao().observeForPersona(p).first())
            }
        }
        return json.encodeToString(entries)
    }

    /**
     * Entries are read oldest first per persona, and personas stay in list order.
     */
    private suspend fun fetchDiaryEntries(names: List<String>): String {
        val notes = buildList {
            for (p in names) {
                addAll(db.diaryEntryDao().getAllEntriesAscending(p))
            }
        }
        return json.encodeToString(notes)
    }

    /**
     * Fragments are read through a MemoryFragmentDao built over db for each persona, then mapped
     * with toMemoryEntry.
     */
    private suspend fun fetchMemoryFragments(names: List<String>): String {
        val milestones = buildList {
            for (p in names) {
                addAll(MemoryFragmentDao(db).load(p))
            }
        }.map { it.toMemoryEntry() }
        return json.encodeToString(milestones)
    }

    /**
     * Implements the function type so it can be passed wherever an (MessageEmbeddingRecord) ->
     * String is expected, reusing the exporter's json.
     */
    inner class ItemEncoder : (MessageEmbeddingRecord) -> String {
        /**
         * Lets writeArray take this object as its encode argument for embeddings.
         */
        override fun invoke(p1: MessageEmbeddingRecord): String {
            return json.encodeToString(p1)
        }
    }

    /**
     * Same role as ItemEncoder for chat messages; invoke forwards to encodeOp.
     */
    inner class OpEncoder : (ChatMessage) -> String {
        fun encodeOp(m: ChatMessage): String {
            return json.encodeToString(m)
        }

        override fun invoke(p1: ChatMessage): String {
            return encodeOp(p1)
        }
    }

    /**
     * The role match ignores case, so "User" maps to USER, and any other value, including unknown
     * ones, maps to SYSTEM. The ninth argument is always false.
     */
    private fun ChatMessageEntity.toMessage(): ChatMessage = ChatMessage(
        id,
        when (role.lowercase()) {
            "user" -> MessageRole.USER
            "assistant" -> MessageRole.ASSISTANT
            else -> MessageRole.SYSTEM
        },
        content,
        timestamp,
        isProactive,
        senderPersonaId,
        isVoiceCall,
        personaId,
        false,
        attachmentContent,
    )

    /**
     * Field order matches the IntimacyEvent constructor, which is positional.
     */
    private fun ItemRef.toIntimacyEvent(): IntimacyEvent = IntimacyEvent(id, personaId, type, trigger, delta, timestamp)

    private fun LifeSummaryEntity.toLifeSummary(): LifeSummary = LifeSummary(id, personaId, text, timestamp, diaryCountBase)

    private fun ChartEntity.toMemory(): Memory = MemoryMapper.toMemory(this)

    /**
     * The id is prefixed with the persona, so fragment 42 of persona "p1" becomes "p1:42". That
     * keeps equal fragment ids of different personas apart in the merged list.
     */
    private fun MemoryFragmentEntity.toMemoryEntry(): MemoryEntry = MemoryEntry(
        id = "$personaId:$id",
        text = content,
        category = try {
            // valueOf matches upper-cased names only; a stored category with no matching constant
            // throws and falls back to GENERAL.
            MemoryCategory.valueOf(category.uppercase())
        } catch (_: Exception) {
            MemoryCategory.GENERAL
        },
        importance = confidence,
        timestamp = createdAt,
    )

    /**
     * Positional arguments, so their order must follow the SocialMemory constructor.
     */
    private fun SocialMemoryEntity.toSocial(): SocialMemory =
        SocialMemory(id, agentA, agentB, timestamp, location, summary, dialogueJson, kind, familiarity)

    /**
     * Copies each persona field by name; a field added to Persona without a line here gets its
     * default value, if it has one.
     */
    private fun ItemEntity.toPersona(): Persona = Persona(
        id = id,
        name = name,
        bio = bio,
        vibe = vibe,
        personality = personality,
        speakingStyle = speakingStyle,
        background = background,
        boundaries = boundaries,
        avatarUri = avatarUri,
        chatBackgroundUri = chatBackgroundUri,
        diaryBackgroundUri = diaryBackgroundUri,
        archiveTriggerWord = archiveTriggerWord,
        slug = slug,
        intimacyScore = intimacyScore,
        totalMessages = totalMessages,
        createdAt = createdAt,
    )

    private fun StageSummaryEntity.toStageSummary(): StageSummary = StageSummary(
        id = id,
        personaId = personaId,
        text = text,
        timestamp = timestamp,
        diaryCountBase = diaryCountBase,
    )

    private fun WeeklyReportEntity.toWeeklyReport(): WeeklyReport = WeeklyReport(
        id = id,
        personaId = personaId,
        personaName = personaName,
        weekLabel = weekLabel,
        totalMessages = totalMessages,
        userMessages = userMessages,
        aiMessages = aiMessages,
        avgReplyMinutes = avgReplyMinutes,
        longestStreak = longestStreak,
        moodHappy = moodHappy,
        moodCalm = moodCalm,
        moodSad = moodSad,
        moodTrend = moodTrend,
        intimacyScore = intimacyScore,
        relationStage = relationStage,
        aiHeartWords = aiHeartWords,
        summary = suggestions,
        generatedAt = generatedAt,
    )

    // Writes one whole file from a single generated text.
    private suspend fun writeText(factory: (String) -> OutputStream, name: String, text: suspend () -> String) {
        factory(name).let { os -> os.use { it.write(text().toByteArray()) } }
    }

    // Writes a JSON array, fetching one batch of rows per index.
    private suspend fun <T> writeArray(
        factory: (String) -> OutputStream,
        name: String,
        count: Int,
        fetch: suspend (Int) -> List<T>,
        encode: (T) -> String,
    ) {
        // Items are written one by one, so a batch never has to become one big string. The
        // separator is tracked across batches, not per batch: batches [a], [], [b, c] give
        // "[a,b,c]". Empty batches add nothing, and a count of 0 gives "[]".
        factory(name).let { os -> os.use {
            it.write("[".toByteArray())
            var first = true
            repeat(count) { i ->
                for (item in fetch(i)) {
                    // Skipping the comma before the very first item keeps the array valid JSON.
                    if (!first) it.write(",".toByteArray())
                    it.write(encode(item).toByteArray())
                    first = false
                }
            }
            it.write("]".toByteArray())
        } }
    }

    /**
     * factory is called once per file name, in a fixed order: manifest, settings, then the data
     * sections. Each stream is closed before the next is opened, and an exception stops the
     * export, leaving any files already written in place.
     */
    suspend fun exportBackup(
        factory: (String) -> OutputStream,
        includeEncryptedSecrets: Boolean,
    ) {
        // Persona ids are read once and passed to every per-persona section, so a persona added
        // during the export is left out of them.
        val exportedPersonaIds = db.itemDao().getAllPersonasOnce().map { it.id }
        val groups = db.groupChatDao().getAllMetas()
        // Group chats are identified by their owner id, and those ids are added to the message and
        // embedding lookups.
        val exportedGroupOwnerIds = groups.map { it.ownerId }
        // Message owners: every persona followed by every group chat.
        val messageOwnerIds = exportedPersonaIds + exportedGroupOwnerIds
        // A missing package entry or a null versionName both give "unknown", so the manifest
        // always has a version string.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        } catch (_: Exception) {
            "unknown"
        }
        // includeEncryptedSecrets is passed to the settings export and also stored in the
        // manifest, so the archive records whether secrets were included.
        val settingsJson = settingsStore.exportSettings(includeEncryptedSecrets).toString()
        // The timestamp is taken here, after settings are exported and before any data section is
        // read.
        val manifest = BackupManifest(
            2,
            "universal",
            version,
            System.currentTimeMillis(),
            1,
            includeEncryptedSecrets,
        )
        // The manifest is written first, so a stream factory writing to an archive puts it at the
        // front.
        factory("manifest.json").let { os ->
            os.use { it.write(manifest.toJson().toByteArray()) }
        }
        factory("settings.json").let { os ->
            os.use { it.write(settingsJson.toByteArray()) }
        }
        writeText(factory, "data/personas.json") { fetchPersonas() }
        // Each owner's full message history is read, one owner at a time.
        writeArray(factory, "data/messages.json", messageOwnerIds.size, { i -> loadMessages(messageOwnerIds, i) }, OpEncoder())
        writeText(factory, "data/diary_entries.json") { fetchDiaryEntries(exportedPersonaIds) }
        writeText(factory, "data/memory_core.json") { fetchCoreMemories(exportedPersonaIds) }
        writeText(factory, "data/memory_fragments.json") { fetchMemoryFragments(exportedPersonaIds) }
        writeText(factory, "data/intimacy_events.json") { fetchIntimacyEvents(exportedPersonaIds) }
        writeText(factory, "data/timeline_events.json") { fetchTimeline(exportedPersonaIds) }
        writeText(factory, "data/weekly_reports.json") { fetchWeeklyReports(exportedPersonaIds) }
        writeText(factory, "data/group_chat_meta.json") { fetchGroupChats(groups) }
        writeText(factory, "data/persona_states.json") { fetchPersonaStates(exportedPersonaIds) }
        writeText(factory, "data/preferences.json") { fetchPreferences(exportedPersonaIds) }
        writeText(factory, "data/event_logs.json") { fetchGrowthEvents(exportedPersonaIds) }
        writeText(factory, "data/user_behavior_patterns.json") { fetchBehaviorPatterns(exportedPersonaIds) }
        writeText(factory, "data/stage_summaries.json") { fetchStageSummaries(exportedPersonaIds) }
        writeText(factory, "data/life_summaries.json") { fetchLifeSummaries(exportedPersonaIds) }
        writeText(factory, "data/relationship_confirmations.json") { fetchRelationshipConfirmations(exportedPersonaIds) }
        // Embeddings use the same owner list as messages, including the group chat owners, one
        // owner per batch.
        writeArray(factory, "data/message_embeddings.json", messageOwnerIds.size, { i -> loadEmbeddings(messageOwnerIds, i) }, ItemEncoder())
        writeText(factory, "data/life_events.json") { fetchLifeEvents(exportedPersonaIds) }
        // Only the first social memory per id is written, even when it belongs to several exported
        // personas.
        writeText(factory, "data/social_memories.json") { fetchSocialMemories(exportedPersonaIds) }
        // Seeds come from the persona seed store, each with the id of the persona it belongs to.
        writeText(factory, "data/persona_seeds.json") { fetchPersonaSeeds() }
    }
}
