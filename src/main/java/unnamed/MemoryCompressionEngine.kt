package unnamed

import java.util.concurrent.CancellationException
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * **MemoryCompressionEngine** -- layered memory compression manager.
 *
 * | Layer | Trigger | Strategy |
 * |-------|---------|----------|
 * | **L2** (Preferences) | More than 30 preferences and a new day | Compress + dedupe preferences into active/archived groups |
 * | **L3** (Stage snapshot) | Every 60 diaries | Narrative summary via LLM |
 * | **L4** (Life summary) | Every 1,000 diaries | Life-stage summary via LLM |
 * | **L5** (Core archive) | Every 30 diaries | Life archive (character sketch) via LLM |
 *
 * L4 tracks its last run through `totalDiaryCount`, L5 through the `diaryBase`
 * recorded in [PersonaState.coreArchive].
 *
 * **Initialization:** Must call [init] before first use. [runCompression]
 * throws [IllegalStateException] if [init] has not been called.
 */
object MemoryCompressionEngine {

    /** Gateway used for all outbound chat-completion calls. */
    private lateinit var gateway: LlmGateway

    /**
     * Runs compression layers for one persona based on current [diaryBase].
     *
     * @param personaId Persona identifier to compress.
     * @param diaryBase Current merged diary timeline size.
     * @param diaries Diary repository used for batch narrative joins.
     * @param repo Persona-state repository for loading/updating [PersonaState].
     * @param apiKey API key.
     * @param baseUrl LLM provider base URL.
     * @param model Model id.
     * @param aiName Persona display name.
     * @param userName User display name.
     */
    suspend fun runCompression(
        personaId: String,
        diaryBase: Int,
        diaries: DiaryRepository,
        repo: PersonaStateRepository,
        apiKey: String,
        baseUrl: String,
        model: String,
        aiName: String,
        userName: String
    ) {
        requireInitialized()
        val pp = repo.getOrCreatePersonaState(personaId)
        // This returns when the timeline has not grown since the last stored count. A repeated
        // call with the same diaryBase does nothing, because the final update stores diaryBase as
        // totalDiaryCount.
        if (diaryBase <= pp.totalDiaryCount) return

        // One id stamps every summary produced in this run
        val compressionId = newId()
        // One timestamp serves both the day comparison and the stored lastUpdatedAt. Both days
        // below are computed in the same current zone.
        val now = Clock.System.now().toEpochMilliseconds()
        val zone = TimeZone.currentSystemDefault()
        val todayDate = Instant.fromEpochMilliseconds(now).toLocalDateTime(zone).date
        val lastDate = Instant.fromEpochMilliseconds(pp.lastUpdatedAt).toLocalDateTime(zone).date

        var updated = pp

        // -- L3: Every 60 diaries -> batch-read recent 60, LLM compress ------
        val lastL3DiaryBase = if (pp.stageSummaryAt.isNotBlank()) pp.totalDiaryCount / 60 * 60 else 0
        if (diaryBase >= lastL3DiaryBase + 60) {
            // batch-read of up to 60 diary entries
            val recent = diaries.getRecentEntries(personaId, 60)
            val diaryText = joinNarratives(recent)
            // Short narrative text skips L3 without an LLM call. totalDiaryCount still advances at
            // the end of the run.
            if (diaryText.length < 100) {
                Logger2.warn("Xingang-Compress", "L3 skipped: narrative too short (${diaryText.length} chars)")
            } else {
                val l3Summary = generateStageMemory(
                    diaryText = diaryText, existingSummary = pp.stageSummary,
                    apiKey = apiKey, baseUrl = baseUrl, model = model,
                    aiName = aiName, userName = userName
                )
                if (!l3Summary.isNullOrBlank()) {
                    updated = updated.with(stageSummary = l3Summary, stageSummaryAt = compressionId)
                    // The snapshot is stored with the diary count it covers.
                    repo.recordStageEvent(personaId, l3Summary, diaryBase)  // L3 snapshot
                } else {
                    Logger2.warn("Xingang-Compress", "L3 stageSummary generation returned null")
                }
            }
        }

        // -- L4: Every 1000 diaries -> generate life-stage summary into lifeSummary ----
        //    Uses the accumulated persona fields (not just recent narratives).
        //    Skips when there is no content to compress yet.
        val lastL4DiaryBase = if (pp.lifeSummaryAt.isNotBlank()) pp.totalDiaryCount / 1000 * 1000 else 0
        if (diaryBase >= lastL4DiaryBase + 1000) {
            // Preferences count toward content even when only corePreferences holds entries.
            val hasEnoughContent = pp.stageSummary.isNotBlank() || parseJsonMap(pp.activePreferences).isNotEmpty() || parseJsonMap(pp.corePreferences).isNotEmpty()
            if (!hasEnoughContent) {
                Logger2.debug("Xingang-Compress", "L4 skipped: no content to compress yet")
            } else {
                // This receives updated, which already carries any stage summary produced by L3 in
                // this run. The content check above reads pp, the state loaded at the start.
                val l4Summary = generateStageSummary(updated, apiKey, baseUrl, model, aiName, userName)
                if (!l4Summary.isNullOrBlank()) {
                    updated = updated.with(lifeSummary = l4Summary, lifeSummaryAt = compressionId)
                    repo.recordLifeEvent(personaId, l4Summary, diaryBase)  // L4 life summary
                } else {
                    Logger2.warn("Xingang-Compress", "L4 lifeSummary generation returned null")
                }
            }
        }

        // -- L5: Every 30 diaries -> update coreArchive -------
        //    LLM receives the persona state (summaries, preferences, traits, interests,
        //    milestones) to produce a life archive.
        //    Uses a dedicated `diaryBase` field in coreArchive JSON to track when
        //    the last coreArchive update happened, independent of L4's tracking.
        //    Without a recorded diaryBase, at least 5 diaries are also required.
        val lastCoreDiaryBase = parseDiaryBase(pp.coreArchive)
        val coreArchiveBootstrapThreshold = if (lastCoreDiaryBase == 0) 5 else 0
        if (diaryBase >= coreArchiveBootstrapThreshold && diaryBase >= lastCoreDiaryBase + 30) {
            val hasEnoughContent = pp.stageSummary.isNotBlank() || pp.lifeSummary.isNotBlank() || parseJsonMap(pp.activePreferences).isNotEmpty()
            if (!hasEnoughContent) {
                Logger2.debug("Xingang-Compress", "L5 skipped: no content to compress yet")
            } else {
                // updated carries this run's L3 and L4 summaries, if any. The archive is not
                // copied into updated; it is persisted only through appendDiaryEntry, together
                // with diaryBase for later parseDiaryBase calls.
                val archive = generateLifeSummary(updated, apiKey, baseUrl, model, aiName, userName)
                if (!archive.isNullOrBlank()) {
                    repo.appendDiaryEntry(personaId, archive, diaryBase)
                    Logger2.debug("Xingang-Compress", "L5 coreArchive appended (diaryBase=$diaryBase)")
                } else {
                    Logger2.warn("Xingang-Compress", "L5 coreArchive generation returned null")
                }
            }
        }

        // -- L2: More than 30 preferences AND a new day -> compress activePreferences -------------
        val currentPrefs = parseJsonMap(updated.activePreferences).ifEmpty {
            parseJsonMap(updated.corePreferences)
        }
        // lastUpdatedAt is set to now by every run past the early return. L2 therefore fires only
        // on the first such run whose local day is later than the previous run's. A null result
        // still advances lastUpdatedAt, so the next try waits for a later day.
        if (currentPrefs.size > 30 && todayDate > lastDate) {
            val result = summarizePreferences(currentPrefs, apiKey, baseUrl, model, userName)
            if (result != null) {
                updated = updated.with(
                    activePreferences = JsonParser.toJson(result.first),
                    archivedPreferences = mergeArchivedJson(updated.archivedPreferences, result.second)
                )
            } else {
                Logger2.warn("Xingang-Compress", "Preference compression returned null")
            }
        }

        // -- Write back updated state with new diaryBase ---------------------
        val fresh = repo.getOrCreatePersonaState(personaId)
        // totalDiaryCount becomes diaryBase even when every layer was skipped or failed. The L3
        // and L4 thresholds count from the last multiple of their interval at or below this value.
        repo.savePersonaState(fresh.with(
            lastUpdatedAt = now,
            lifeSummary = updated.lifeSummary,
            lifeSummaryAt = updated.lifeSummaryAt,
            stageSummary = updated.stageSummary,
            stageSummaryAt = updated.stageSummaryAt,
            activePreferences = if (updated.activePreferences != pp.activePreferences) updated.activePreferences else fresh.activePreferences,
            archivedPreferences = if (updated.archivedPreferences != pp.archivedPreferences) updated.archivedPreferences else fresh.archivedPreferences,
            totalDiaryCount = diaryBase
        ))
    }

    /**
     * Flattens a list of [DiaryEntry] snapshots into a single double-newline-separated
     * string for LLM consumption (L3 narrative compression).
     *
     * @param diaries Diary entries to join.
     * @return Concatenated narrative text.
     */
    fun joinNarratives(diaries: List<DiaryEntry>): String = diaries.joinToString("\n\n") { it.content }

    // -- L2 Preference compression -------------------------------------------

    private suspend fun summarizePreferences(
        preferences: Map<String, String>,
        apiKey: String, baseUrl: String, model: String,
        userName: String
    ): Pair<Map<String, String>, Map<String, String>>? {
        // Lines use the same "key: value" shape the reply parser reads back.
        val prefText = preferences.entries.joinToString("\n") { "${it.key}: ${it.value}" }

        val systemPrompt = """
            |You are a memory compression assistant. Organize ${userName.ifBlank { "TA" }}'s preferences into two groups:
            |
            |## Active Preferences — still valid, frequently mentioned, or affecting daily interaction
            |## Archived Preferences — overturned, outdated, long-unmentioned, or superseded by better preferences
            |
            |Format requirements:
            |- Keep active preferences within 30 items.
            |- Each item must be in "key: value" format.
            |- Output "---ACTIVE---" first, then list active preferences.
            |- Then output "---ARCHIVED---" and list archived preferences.
            |- Do not output any explanation; only formatted key-value pairs.
        """.trimMargin()

        return try {
            val messages = listOf(
                LlmMessage(role = "system", content = systemPrompt),
                LlmMessage(role = "user", content = prefText)
            )
            val config = AgentConfig(
                provider = "openai",
                model = model,
                apiKey = apiKey,
                baseUrl = baseUrl,
                temperature = TemperaturePolicy.forModel(model),
                purpose = "memory-compression"
            )
            val response = gateway.chat(messages, config)
            val reply = response.content.trim()
            if (reply.isBlank()) return null
            // Non-blank replies are parsed against the original map, so an all-archived reply can
            // be rejected.
            parsePreferenceReply(reply, preferences)
        } catch (e: CancellationException) {
            // Coroutine cancellation throws this type, and the broader Exception catch below would
            // otherwise swallow it and turn cancellation into a null result.
            throw e  // must propagate structured cancellation
        } catch (e: Exception) {
            Logger2.warn("Xingang-Compress", "Preference LLM call failed: ${e.message}")
            null
        }
    }

    // -- Helpers --------------------------------------------------------------

    /**
     * Splits the LLM reply into active and archived preference maps.
     * Returns `null` when no active preference was found although [original] was not empty.
     */
    private fun parsePreferenceReply(
        reply: String, original: Map<String, String>
    ): Pair<Map<String, String>, Map<String, String>>? {
        val activeMap = mutableMapOf<String, String>()
        val archivedMap = mutableMapOf<String, String>()
        var section: String? = null
        reply.lines().forEach { line ->
            val trimmed = line.trim()
            if (trimmed.isEmpty()) return@forEach
            if (trimmed == "---ACTIVE---") { section = "active"; return@forEach }
            if (trimmed == "---ARCHIVED---") { section = "archived"; return@forEach }
            val colonIndex = trimmed.indexOf(":")
            if (colonIndex != -1 && section != null) {
                // The split is at the first colon, so a value may contain colons but a key may
                // not. Lines before any marker, lines without a colon, and lines with an empty key
                // or value are dropped. A repeated key keeps its last value.
                val key = trimmed.substring(0, colonIndex).trim()
                val value = trimmed.substring(colonIndex + 1).trim()
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    when (section) {
                        "active" -> activeMap[key] = value
                        "archived" -> archivedMap[key] = value
                    }
                }
            }
        }
        // An empty active group with non-empty input is treated as a failed reply, so the caller
        // keeps the old preferences instead of writing an empty map. When the input is empty too,
        // an empty pair is returned.
        if (activeMap.isEmpty() && original.isNotEmpty()) return null
        return Pair(activeMap, archivedMap)
    }

    fun mergeArchivedJson(oldArchivedJson: String, newArchived: Map<String, String>): String {
        if (newArchived.isEmpty()) return oldArchivedJson
        val existing = JsonParser.parseMap(oldArchivedJson)
        // On a key collision the newly archived value replaces the old one. An empty newArchived
        // returns the old JSON untouched, without parsing it.
        val merged = existing + newArchived
        return JsonParser.toJson(merged)
    }

    // -- L3 / L4 / L5 summary generation -----------------------------------------

    /**
     * LLM-based summarization of diary narratives into a compact stage summary.
     *
     * If [existingSummary] is non-blank the LLM receives it as context along with
     * the new diary entries, and is instructed to produce an updated summary that
     * merges the old summary with the new entries.
     * Otherwise it falls back to pure summarization of the new entries.
     *
     * Truncates input to 8000 characters to stay within token budget.
     *
     * @return Trimmed LLM summary, or `null` on failure.
     */
    private suspend fun generateStageMemory(
        diaryText: String, existingSummary: String, apiKey: String, baseUrl: String, model: String,
        aiName: String, userName: String
    ): String? {
        // Only the first 8000 characters of the joined narratives are sent; later entries are cut.
        val truncated = diaryText.take(8000)
        if (truncated.length < 100) return null

        val aiRef = aiName.ifBlank { "AI" }
        val userRef = userName.ifBlank { "TA" }
        val identityBlock = buildString {
            append("Your name is $aiRef; the user's name is $userRef. ")
            append("Never refer to the user as 「用户」 or 「它」. ")
            append("Use 「$userRef」 for the user and 「$aiRef」 for yourself.\n\n")
        }

        val systemPrompt = if (existingSummary.isNotBlank()) {
            identityBlock + """
                |You are a memory compression assistant. Update the existing stage summary below by incorporating the new diary entries.
                |
                |Requirements:
                |- Keep information from the existing summary that is still valid.
                |- Incorporate key changes, important events, emotional shifts, and relationship progress from the new diaries.
                |- Remove outdated or no-longer-relevant content.
                |- Do not repeat the diary text; extract patterns and trends.
                |- Keep within 300 Chinese characters.
                |- Format: continuous paragraph, no bullet points.
            """.trimMargin()
        } else {
            identityBlock + """
                |You are a memory compression assistant. Summarize the following growth diaries into a stage memory summary.
                |
                |Requirements:
                |- Focus on key changes, important events, emotional shifts, and relationship progress during this period.
                |- Do not repeat the diary text; extract patterns and trends.
                |- Keep within 300 Chinese characters.
                |- Format: continuous paragraph, no bullet points.
            """.trimMargin()
        }

        // Compose the user-role content: existing summary + new diary text when present
        val userContent = if (existingSummary.isNotBlank()) {
            val diarySection = truncated.ifBlank { "(No new diary entries)" }
            "## Existing Stage Summary\n$existingSummary\n\n## New Diary Entries\n$diarySection"
        } else {
            truncated.ifBlank { "(No diary content)" }
        }

        return try {
            val messages = listOf(
                LlmMessage(role = "system", content = systemPrompt),
                LlmMessage(role = "user", content = userContent)
            )
            val config = AgentConfig(
                provider = "openai",
                model = model,
                apiKey = apiKey,
                baseUrl = baseUrl,
                temperature = TemperaturePolicy.forModel(model),
                purpose = "memory-compression"
            )
            val response = gateway.chat(messages, config)
            // A reply equal to one of the placeholder texts is treated as no summary.
            response.content.trim().takeIf {
                it.isNotBlank() && it != "(No diary content)" && it != "(No new diary entries)"
            }
        } catch (e: CancellationException) {
            throw e  // must propagate structured cancellation
        } catch (e: Exception) {
            Logger2.warn("Xingang-Compress", "L3 LLM call failed: ${e.message}")
            null
        }
    }

    /**
     * Sends the [PersonaState] summaries, preferences, traits, interests and milestones
     * to the LLM and asks for a concise, powerful life character sketch.
     *
     * @return Trimmed LLM character sketch, or `null` on error.
     */
    private suspend fun generateLifeSummary(
        pp: PersonaState, apiKey: String, baseUrl: String, model: String,
        aiName: String, userName: String
    ): String? {
        // Sections are added only when present. lifeSummary takes precedence over stageSummary,
        // and only one of them is included.
        val sb = mutableListOf<String>()
        // Basic identity -- prefer lifeSummary if available, else stageSummary
        if (pp.lifeSummary.isNotBlank()) sb.add("## Life Summary\n${pp.lifeSummary}")
        else if (pp.stageSummary.isNotBlank()) sb.add("## Stage Summary\n${pp.stageSummary}")
        // Preferences
        val prefs = parseJsonMap(pp.activePreferences).ifEmpty { parseJsonMap(pp.corePreferences) }
        if (prefs.isNotEmpty()) sb.add("## Core Preferences\n${prefs.entries.joinToString("\n") { "- ${it.key}: ${it.value}" }}")
        // Traits
        if (pp.evolvedTraits.length > 2 && pp.evolvedTraits != "[]") sb.add("## Personality Traits\n${pp.evolvedTraits}")
        // Interests
        if (pp.interests.length > 2 && pp.interests != "[]") sb.add("## Interests\n${pp.interests}")
        // Milestones
        if (pp.milestones.length > 2 && pp.milestones != "[]") sb.add("## Key Milestones\n${pp.milestones}")

        // The joined sections are capped at 6000 characters. Under 100 characters returns null
        // without a call, so sparse state can pass the caller's content check and still log a null
        // result.
        val content = sb.joinToString("\n\n").take(6000)
        if (content.length < 100) return null

        val aiRef = aiName.ifBlank { "AI" }
        val userRef = userName.ifBlank { "TA" }
        val systemPrompt = """
            |Your name is $aiRef; the user's name is $userRef. Never refer to the user as 「用户」 or 「它」.
            |
            |You are a memory compression assistant. Generate a life archive from the following information.
            |
            |Requirements:
            |- Write a concise, powerful character sketch.
            |- Must include: identity positioning, core personality, key relationships, life thread, important boundaries/taboos.
            |- Keep within 400 Chinese characters.
            |- Format: continuous paragraph, no bullet points.
        """.trimMargin()

        return try {
            val messages = listOf(
                LlmMessage(role = "system", content = systemPrompt),
                LlmMessage(role = "user", content = content)
            )
            val config = AgentConfig(
                provider = "openai",
                model = model,
                apiKey = apiKey,
                baseUrl = baseUrl,
                temperature = 0.5,
                purpose = "memory-compression"
            )
            val response = gateway.chat(messages, config)
            // A reply equal to the placeholder text is treated as no archive.
            response.content.trim().takeIf { it.isNotBlank() && it != "(No memory content)" }
        } catch (e: CancellationException) {
            throw e  // must propagate structured cancellation
        } catch (e: Exception) {
            Logger2.warn("Xingang-Compress", "L5 LLM call failed: ${e.message}")
            null
        }
    }

    /**
     * Builds the L4 life-stage summary from the stage summary, preferences, evolved traits and
     * milestones, leaving out interests and lifeSummary. It returns null when that content is
     * under 100 characters, when the reply is blank or the placeholder, or when the call fails.
     */
    private suspend fun generateStageSummary(
        pp: PersonaState, apiKey: String, baseUrl: String, model: String,
        aiName: String, userName: String
    ): String? {
        val sb = mutableListOf<String>()
        if (pp.stageSummary.isNotBlank()) sb.add("## Stage Summary\n${pp.stageSummary}")
        val prefs = parseJsonMap(pp.activePreferences).ifEmpty { parseJsonMap(pp.corePreferences) }
        if (prefs.isNotEmpty()) sb.add("## Core Preferences\n${prefs.entries.joinToString("\n") { "- ${it.key}: ${it.value}" }}")
        if (pp.evolvedTraits.length > 2 && pp.evolvedTraits != "[]") sb.add("## Evolved Traits\n${pp.evolvedTraits}")
        if (pp.milestones.length > 2 && pp.milestones != "[]") sb.add("## Milestones\n${pp.milestones}")

        val content = sb.joinToString("\n\n").take(6000)
        // Sparse state returns null without an LLM call.
        if (content.length < 100) return null

        val aiRef = aiName.ifBlank { "AI" }
        val userRef = userName.ifBlank { "TA" }
        val systemPrompt = """
            |Your name is $aiRef; the user's name is $userRef. Never refer to the user as 「用户」 or 「它」.
            |
            |You are a memory compression assistant. Summarize the following information into a life-stage summary.
            |
            |Requirements:
            |- Focus on the big picture of life: relationship changes, value evolution, long-term goals, character growth.
            |- Do not list events; extract the life thread.
            |- Keep within 500 Chinese characters.
            |- Format: continuous paragraph.
        """.trimMargin()

        return try {
            val messages = listOf(
                LlmMessage(role = "system", content = systemPrompt),
                LlmMessage(role = "user", content = content)
            )
            val config = AgentConfig(
                provider = "openai",
                model = model,
                apiKey = apiKey,
                baseUrl = baseUrl,
                temperature = TemperaturePolicy.forModel(model),
                purpose = "memory-compression"
            )
            val response = gateway.chat(messages, config)
            response.content.trim().takeIf { it.isNotBlank() && it != "(No memory content)" }
        } catch (e: CancellationException) {
            throw e  // must propagate structured cancellation
        } catch (e: Exception) {
            Logger2.warn("Xingang-Compress", "L4 LLM call failed: ${e.message}")
            null
        }
    }

    /**
     * Stores the [LlmGateway] used for compression LLM calls.
     * Must be called before [runCompression].
     *
     * @param gateway Gateway instance for outbound chat requests.
     */
    fun init(gateway: LlmGateway) { this.gateway = gateway }

    /**
     * Guard that throws if [init] was not called.
     *
     * @throws IllegalStateException if the engine is not initialized.
     */
    private fun requireInitialized() {
        // check throws IllegalStateException with this message when init was never called.
        check(::gateway.isInitialized) {
            "MemoryCompressionEngine not initialized: call init(LlmGateway) first"
        }
    }

    /**
     * Generates a new unique id string.
     *
     * @return Random id string.
     */
    private fun newId(): String = IdGenerator.Default.next().toString()

    /**
     * Extracts `diaryBase` from [coreArchive] by taking the last `"diaryBase":N`
     * match in the string.
     * Returns `0` when absent, blank, `[]`, or unparseable.
     *
     * @return `diaryBase` value from [coreArchive], or `0`.
     */
    private fun parseDiaryBase(coreArchive: String): Int {
        // L5 ignores totalDiaryCount and counts from the base stored inside coreArchive. Example:
        // an archive holding "diaryBase":30 and later "diaryBase":60 yields 60. A run of digits
        // too large for Int fails toIntOrNull and yields 0, the same as no archive.
        if (coreArchive.isBlank() || coreArchive == "[]") return 0
        val regex = Regex("\"diaryBase\"\\s*:\\s*(\\d+)")
        val m = regex.findAll(coreArchive).toList().lastOrNull()
        return m?.groupValues?.get(1)?.toIntOrNull() ?: 0
    }

    /**
     * Safely parses a JSON map from a serialized [JsonParser] string, returning
     * an empty map on any parse failure or blank input.
     *
     * @param json Serialized [JsonParser] representation.
     * @return Parsed key-value pairs, or empty map.
     */
    fun parseJsonMap(json: String): Map<String, String> {
        // Any input of two characters or fewer, such as "" or "{}", counts as empty without
        // parsing. A parse failure also yields an empty map, so malformed stored JSON reads as no
        // preferences.
        return if (json.length <= 2 || json == "{}") emptyMap()
        else try { JsonParser.parseMap(json) }
        catch (e: CancellationException) { throw e }
        catch (_: Exception) { emptyMap() }
    }
}
