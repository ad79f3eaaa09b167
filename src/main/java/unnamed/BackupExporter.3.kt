package unnamed

import android.content.Context
import chat.anai.app.data.local.AnaiDatabase
import java.io.OutputStream
import kotlinx.coroutines.flow.first

class BackupExporter(
    private val context: Context,
    private val db: AnaiDatabase,
    private val settingsStore: SettingsStore,
) {
    private val json: Config = JsonParser.create()

    /**
     * Each call builds a fresh store over the same database and settings.
     */
    private fun createRepository(): MemoryStore =
        MemoryStore(DatabaseSource(context, db, settingsStore))

    suspend fun saveAll(keepKeys: List<String>) =
        createRepository().save(Selection(keepKeys))

    /**
     * The session is handed exportBackup as its writer. The session chooses the stream factory and
     * whether secrets are included.
     */
    suspend fun runSession(source: BackupSource, keepKeys: List<String>) =
        createRepository().sync(source, Selection(keepKeys)) { factory, includeSecrets ->
            exportBackup(factory, includeSecrets)
        }

    private fun ChatMessage2.toMessage(): ChatMessage = ChatMessage(
        id = id,
        role = when (role.lowercase()) {
            "user" -> MessageRole.USER
            "assistant" -> MessageRole.ASSISTANT
            else -> MessageRole.SYSTEM
        },
        content = content,
        createdAt = timestamp,
        proactive = isProactive,
        styleLabeled = personaIdOverride ?: personaId,
        voiceCall = isVoiceCall,
        personaId = personaId,
    )

    private fun DiaryEntry2.toSession(): DiaryEntry = DiaryEntry(
        id = id,
        personaId = personaId,
        userName = title,
        summary = body,
        coveredRangeStart = createdAt,
        coveredRangeEnd = updatedAt,
        createdAt = sessionKey,
        rangeSource = messageCount,
        version = lastMessage,
    )

    private fun DiaryEntityX.toTopic(): GrowthEvent = GrowthEvent(
        id = id,
        personaId = personaId,
        category = type,
        tags = trigger,
        summary = delta,
        keyPoints = source,
        openLoops = timestamp,
    )

    private fun GroupChatMeta2.toTopicLink(): GroupChatMeta = GroupChatMeta(
        chatId = ownerId,
        name = personaIds,
        isKept = customName,
        status = groupAvatarUri,
        socketId = createdAt,
        source = updatedAt,
    )

    private fun ItemRef.toPersona(): IntimacyEvent = IntimacyEvent(
        id = eventId,
        categoryId = personaId,
        kind = type,
        tag = trigger,
        value = delta,
        createdAt = timestamp,
    )

    private fun MemoryRecord.toMemory(): LifeSummary = LifeSummary(
        id = id,
        personaId = personaId,
        text = text,
        timestamp = timestamp,
        diaryCountBase = diaryCountBase,
    )

    private fun ChartEntity.toProfile(): Memory = Memory(
        id = id,
        personaId = personaId,
        memoryType = type,
        content = content,
        tags = tags,
        importance = importance,
        timestamp = timestamp,
        accessCount = accessCount,
        lastAccessed = lastAccessed,
        supersededBy = supersededBy,
        supersedes = supersedes,
        sourceText = sourceText,
    )

    /**
     * The persona id is prefixed so fragment ids stay distinct across personas. Persona "7" with
     * id 3 becomes "7:3".
     */
    private fun MemoryFragmentEntity.toEvent(): MemoryEntry = MemoryEntry(
        id = "$personaId:$id",
        text = content,
        category = try {
            // Upper-casing lets a stored "work" match a WORK constant.
            MemoryCategory.valueOf(category.uppercase())
        } catch (_: Exception) {
            // valueOf throws for a name with no matching constant, so any unrecognised category
            // exports as GENERAL.
            MemoryCategory.GENERAL
        },
        importance = confidence,
        timestamp = createdAt,
    )

    private fun ItemEntity.toChatMessage(): Persona = Persona(
        id = id,
        contactId = name,
        displayName = bio,
        coverImageUrl = vibe,
        creatorId = personality,
        galleryImageUrls = speakingStyle,
        ranking = background,
        slug = boundaries,
        saved = avatarUri,
        comments = chatBackgroundUri,
        likes = diaryBackgroundUri,
        version = archiveTriggerWord,
        status = slug,
        createdAt = intimacyScore,
        updatedAt = totalMessages,
        expiresAt = createdAt,
    )

    private fun PersonaState2.toFullMessage(): PersonaState = PersonaState(
        entryId = personaId,
        identityId = relationshipStage,
        orderIndex = relationshipInteractionCount,
        textSnippet = moodCurrent,
        sceneDescription = moodIntensity,
        contextualTags = evolvedTraits,
        layerKeys = interests,
        sceneCount = milestones,
        versionNumber = eventLog,
        active = diaryLog,
        classification = lastUpdatedAt,
        taxSettings = corePreferences,
        chargeBasis = coreArchive,
        lastProcessedAt = coreArchiveAt,
        archiveJob = lifeSummary,
        issuedAt = lifeSummaryAt,
        deliveredAt = lifeSummaries,
        rateCardId = stageSummary,
        requestedBy = stageSummaryAt,
        accepted = activePreferences,
        note = archivedPreferences,
        status = totalDiaryCount,
        flowKey = identityCard,
        controlMode = stageSummaries,
        postingOwnerId = coreStageSummary,
        personaId = coreStageSummaryAt,
        personaName = stageUpdateCount,
        relationshipStage = formalityLevel,
        relationStageInteractionCount = formalityMin,
        moodCurrent = formalityMax,
        moodIntensity = immutableTraits,
        interests = isEvolutionEnabled,
        milestones = evolutionMode,
        eventLog = lifeCash,
        diaryLog = lifeSavings,
        preferences = lifePresence,
        corePreferences = lifePositionAoi,
        coreArchive = lifeNeedsJson,
        coreArchiveDate = lifeAssetsJson,
        coreArchiveCreatedAt = lifeRngSeed,
        displayName = lifeGoalsJson,
    )

    private fun PreferenceEntity.toGroup(): Preference = Preference(
        personaId = personaId,
        category = type,
        key = topic,
        value = detail,
        importance = confidence,
        importanceRating = sourceText,
        floor = importance,
        accessCount = isImmutable,
        updatedAt = createdAt,
        pinnedPost = updatedAt,
        postedAt = accessCount,
    )

    private fun CreditEntity.toTimeline(): CreditModel = CreditModel(
        id = id,
        personaId = personaId,
        kind = ChangeKind.valueOf(kind),
        changeType = note,
        summary = targetText,
        status = ConfirmationStatus.valueOf(status),
        reason = reason?.let { ChangeReason.valueOf(it) },
        source = ChangeSource.valueOf(source),
        rawMessage = eventId,
        createdAt = timestamp,
        confirmedAt = expiresAt,
    )

    private fun StageSummaryEntity.toDiary(): StageSummary = StageSummary(
        id = id,
        personaId = personaId,
        summary = text,
        stageStartIndex = timestamp,
        stageEndIndex = diaryCountBase,
    )

    private fun TagRef.toWeekly(): TimelineEvent = TimelineEvent(
        id = id,
        date = name,
        title = kind,
        summary = parentId,
        type = source,
        personaId = createdAt,
        isUserCreated = updatedAt,
        importance = usageCount,
    )

    private fun ShowPayload.toPreference(): UserBehaviorPattern = UserBehaviorPattern(
        id = id,
        personaId = personaId,
        patternType = category,
        patternValue = value,
        confidence = weight,
        occurrenceCount = count,
        firstSeenAt = firstSeenAt,
        lastSeenAt = lastSeenAt,
        createdAt = createdAt,
        updatedAt = updatedAt,
        evidence = note,
    )

    private fun WeeklyReportEntity.toState(): WeeklyReport = WeeklyReport(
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
        suggestions = suggestions,
        generatedAt = generatedAt,
    )

    private fun PersonaSeedData.Seed.toSeed(personaKey: String): PersonaSeed =
        PersonaSeed(personaKey, content, category, importance, tags)

    // Writes one whole file from a single generated text.
    private suspend fun writeText(factory: (String) -> OutputStream, name: String, text: suspend () -> String) {
        // The text is built only after the stream is opened. If building it throws, use still
        // closes the stream.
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
        // Each item is encoded and written as it is read. One owner's rows are held at a time
        // rather than the whole table.
        factory(name).let { os -> os.use {
            it.write("[".toByteArray())
            // The flag spans every batch, so commas go only between items, never after an empty
            // batch. Batches [a], [], [b, c] give "[a,b,c]". A count of zero gives "[]".
            var first = true
            repeat(count) { i ->
                for (item in fetch(i)) {
                    if (!first) it.write(",".toByteArray())
                    it.write(encode(item).toByteArray())
                    first = false
                }
            }
            it.write("]".toByteArray())
        } }
    }

    suspend fun exportBackup(
        factory: (String) -> OutputStream,
        includeEncryptedSecrets: Boolean,
    ) {
        // These ids are read once and scope every per-persona query below, so the data files cover
        // one persona set.
        val exportedPersonaIds = db.personaDao().getAll().map { it.id }
        val groups = db.groupChatDao().getGroups()
        // Groups are loaded once and reused for group_chat_meta.json without a second query.
        val exportedGroupOwnerIds = groups.map { it.ownerId }
        // Message owners: every persona followed by every group chat.
        val messageOwnerIds = exportedPersonaIds + exportedGroupOwnerIds
        // The version string falls back to "unknown" when the package lookup throws or versionName
        // is null.
        val version = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
        } catch (_: Exception) {
            "unknown"
        }
        // The settings include encrypted secrets only when the caller asks for them. The manifest
        // records the same flag.
        val settingsJson = settingsStore.loadSettings(includeEncryptedSecrets)
        val manifest = BackupManifest(
            2,
            "universal",
            version,
            System.currentTimeMillis(),
            1,
            includeEncryptedSecrets,
        )
        // The manifest and settings are written before any data file, each through its own stream
        // from the factory.
        factory("manifest.json").let { os ->
            os.use { it.write(manifest.toJson().toByteArray()) }
        }
        factory("settings.json").let { os ->
            os.use { it.write(settingsJson.toByteArray()) }
        }
        writeText(factory, "data/personas.json") { json.encodeToString(db.personaDao().getAll().map { it.toChatMessage() }) }
        // Int.MAX_VALUE as the limit means each owner's full message history is read.
        writeArray(factory, "data/messages.json", messageOwnerIds.size, { i -> db.messages(messageOwnerIds[i].toInt()).getRecent(Int.MAX_VALUE) }, { row -> json.encodeToString(row.toMessage()) })
        writeText(factory, "data/diary_entries.json") { json.encodeToString(db.diaryDao().allEntries(exportedPersonaIds).first().map { it.toSession() }) }
        writeText(factory, "data/memory_core.json") { json.encodeToString(db.memoryDao().allCoreMemories(exportedPersonaIds).first()) }
        writeText(factory, "data/memory_fragments.json") { json.encodeToString(db.memoryDao().allMemories(exportedPersonaIds).first().map { it.toProfile() }) }
        writeText(factory, "data/intimacy_events.json") { json.encodeToString(db.memoryDao().allIntimacyEvents(exportedPersonaIds).first().map { it.toPersona() }) }
        writeText(factory, "data/timeline_events.json") { json.encodeToString(db.memoryDao().allTimelineEvents(exportedPersonaIds).first().map { it.toWeekly() }) }
        writeText(factory, "data/weekly_reports.json") { json.encodeToString(db.weeklyReportDao().allReports(exportedPersonaIds).first().map { it.toState() }) }
        writeText(factory, "data/group_chat_meta.json") { json.encodeToString(groups.map { it.toTopicLink() }) }
        writeText(factory, "data/persona_states.json") { json.encodeToString(db.personaDao().allFullMessages(exportedPersonaIds).first().map { it.toFullMessage() }) }
        writeText(factory, "data/preferences.json") { json.encodeToString(db.memoryDao().allPreferences(exportedPersonaIds).first().map { it.toGroup() }) }
        writeText(factory, "data/event_logs.json") { json.encodeToString(db.eventLogDao().all(exportedPersonaIds).first().map { it.toTopic() }) }
        writeText(factory, "data/user_behavior_patterns.json") { json.encodeToString(db.behaviorPatternDao().allBehaviorPatterns(exportedPersonaIds).first().map { it.toPreference() }) }
        writeText(factory, "data/stage_summaries.json") { json.encodeToString(db.memoryDao().allStageSummaries(exportedPersonaIds).first().map { it.toDiary() }) }
        writeText(factory, "data/life_summaries.json") { json.encodeToString(db.memoryDao().allLifeSummaries(exportedPersonaIds).first().map { it.toMemory() }) }
        writeText(factory, "data/relationship_confirmations.json") { json.encodeToString(db.memoryDao().allCredits(exportedPersonaIds).first().map { it.toTimeline() }) }
        writeArray(factory, "data/message_embeddings.json", messageOwnerIds.size, { i -> db.embeddings(messageOwnerIds[i].toInt()).loadAll() }, { row -> json.encodeToString(row.toProfile()) })
        writeText(factory, "data/life_events.json") { json.encodeToString(db.lifeEventDao().all(exportedPersonaIds).first()) }
        writeText(factory, "data/social_memories.json") { json.encodeToString(db.socialMemoryDao().allFragments(exportedPersonaIds).first().map { it.toEvent() }) }
        // Seeds come from the built-in PRESETS, not the database. Each seed is flattened together
        // with the key of the persona it belongs to.
        writeText(factory, "data/persona_seeds.json") { json.encodeToString(PersonaSeedData.PRESETS.flatMap { (personaKey, seeds) -> seeds.map { it.toSeed(personaKey) } }) }
    }
}
