/*
 * Collects memory candidates for the prompt and persists the mood, diary and memory writes that
 * tool calls have queued for a persona and turn. collectCandidates replaces the shared candidates
 * list, which buildPrompt renders only when no attached manifest yields a non-blank core prompt,
 * so candidates must be collected before the prompt is built. drainToolWrites pulls the queued
 * writes from ArchiveToolPending and sends them to the state repository, storeDiaryEntry and
 * storeMemoryEntry. Failures are logged and swallowed, but CancellationException is always
 * rethrown so coroutine cancellation still propagates.
 */
package chat.anai.app.domain.skill.shared

import chat.anai.app.domain.skill.SkillHarvestContext
import chat.anai.app.domain.skill.diaryRepository
import chat.anai.app.domain.skill.personaStateRepository
import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.SkillManifest
import unnamed.AppLogger
import unnamed.WallClock
import unnamed.ConfidenceScorer
import unnamed.ContentSafetyChecker
import unnamed.DiaryEntry
import unnamed.MemoryFaculty
import kotlinx.datetime.todayIn
import unnamed.Persona
import unnamed.PromptBuilder
import unnamed.SafetyIntensity
import unnamed.SafetyResult
import unnamed.ScopeResolver

/**
 * Archive skill.
 *
 * Owns: memory candidate extraction, draining of pending tool-call writes,
 * and prompt contribution.
 */
class SharedArchiveSkill(
    private val safetyChecker: ContentSafetyChecker,
) {

    companion object {
        private const val TAG = "Xingang-ArchiveSkill"
    }

    /**
     * Stays null until attach is called, and while it is null buildPrompt uses only the candidate
     * fallback.
     */
    private var manifest: SkillManifest? = null

    val id: String = "chat.anai.archive"
    val namespace: String = "chat.anai.archive"

    fun attach(manifest: SkillManifest) { this.manifest = manifest }

    /**
     * A non-blank CORE-layer manifest prompt wins outright. Otherwise each candidate pair is shown
     * as "- [second] first", so ("likes tea", "preference") becomes "- [preference] likes tea",
     * and an empty list gives an empty string.
     */
    fun buildPrompt(persona: Persona, userAlias: String, modelFlavor: String): String {
        val m = manifest
        if (m != null) {
            val fromAssets = m.buildPrompt(userAlias, PromptLayer.CORE, modelFlavor)
            if (fromAssets.isNotBlank()) return fromAssets.trim()
        }
        return if (candidates.isNotEmpty()) {
            "\n## Candidate memory points for this turn\n(Use these to decide whether to archive.)\n" +
                    candidates.joinToString("\n") { "- [${it.second}] ${it.first}" }
        } else {
            ""
        }
    }

    /**
     * Does the same thing as drainToolWrites and exists as a second entry point.
     */
    suspend fun flushToolWrites(context: SkillHarvestContext) {
        drainToolWrites(context)
    }

    /**
     * Drains in a fixed order: mood, then diary, then memory. A failed mood update is logged and
     * the loop moves on to the next mood.
     */
    suspend fun drainToolWrites(context: SkillHarvestContext) {
        val personaId = context.personaId

        // Drain mood updates
        for (mood in ArchiveToolPending.INSTANCE.drainMoodWrites(personaId, context.turnId)) {
            try {
                context.personaStateRepository.updateMood(personaId, mood.current, mood.intensity)
                AppLogger.debug(TAG, "[tool] mood synced: ${mood.current} (${mood.intensity})")
            } catch (e: kotlin.coroutines.cancellation.CancellationException) { throw e } catch (e: Exception) {
                unnamed.AppLogger.warn(TAG, "[tool] mood sync failed: ${e.message}")
            }
        }

        // Drain diary entries
        for (entry in ArchiveToolPending.INSTANCE.drainDiaryWrites(personaId, context.turnId)) {
            storeDiaryEntry(context, entry.content, entry.mood)
        }

        // Drain memory writes
        for (mem in ArchiveToolPending.INSTANCE.drainMemoryWrites(personaId, context.turnId)) {
            storeMemoryEntry(context, mem.type, mem.content, mem.tags)
        }
    }

    /** Extracts memory candidates from the user's message for the next prompt. */
    fun collectCandidates(userMessage: String) {
        // Replaces the whole list rather than appending, so only the latest message's candidates
        // reach buildPrompt.
        candidates = PromptBuilder.INSTANCE.extractMemories(userMessage) as List<Pair<String, String>>
    }

    /** Writes a diary entry and updates the persona's diary log. */
    suspend fun storeDiaryEntry(
        context: SkillHarvestContext,
        content: String,
        mood: String?,
    ): Boolean {
        val trimmed = content.trim()
        // Content under 30 characters after trimming is rejected before anything is read or
        // written. For example, 29 characters returns false.
        if (trimmed.length < 30) {
            AppLogger.warn(TAG, "[tool] diary too short: ${trimmed.length} < 30, skipped")
            return false
        }

        val today = kotlinx.datetime.Clock.System.todayIn(kotlinx.datetime.TimeZone.currentSystemDefault()).toString()
        val personaId = context.personaId
        // If the count lookup fails, it is treated as 0, so the entry is numbered #1 even when
        // entries already exist for today.
        val countToday = try {
            context.diaryRepo.countEntriesOnDate(personaId, today)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            unnamed.AppLogger.error(TAG, "[tool] getTodayCount failed: ${e.message}", e)
            0
        }

        // Numbers the entry after today's existing count, so two earlier entries give a "#3"
        // header.
        val seqContent = "## $today #${countToday + 1}\n$trimmed"
        // The id combines the persona with the wall-clock time, so two inserts with the same clock
        // reading would get the same id.
        val entryId = "diary_${personaId}_${WallClock.now()}"

        return try {
            val entity = DiaryEntry(
                id = entryId,
                personaId = personaId,
                date = today,
                mood = mood ?: "记录",
                content = seqContent,
                sourceMessageStartId = context.sourceMessageStartId,
                sourceMessageEndId = context.sourceMessageEndId,
            )
            context.diaryRepository.insert(entity)

            // A failure to update the log is caught here and does not undo the insert, so the
            // method still returns true.
            try {
                // Keeps 120 characters and adds "..." only when the text is longer, so a
                // 150-character entry gives a 123-character preview.
                val previewContent = seqContent.take(120) + if (seqContent.length > 120) "..." else ""
                val diaryLogMap = mutableMapOf<String, String>()
                val state = context.personaStateRepo.getOrCreatePersonaState(personaId)
                val existingDiaryLog = state.diaryLog
                // Short or "{}" logs are not parsed. If parsing fails, the map stays empty and the
                // rewrite drops the earlier dates.
                if (existingDiaryLog.length > 2 && existingDiaryLog != "{}") {
                    try {
                        diaryLogMap.putAll(unnamed.JsonParser.parseToMap(existingDiaryLog).mapValues { it.value.toString() })
                    } catch (e: Exception) { unnamed.AppLogger.error("ArchiveSkill", "Exception ignored", e) }
                }
                // The log is keyed by date, so a later entry on the same day replaces the earlier
                // preview.
                diaryLogMap[today] = previewContent
                context.personaStateRepository.updateDiaryLog(personaId, unnamed.JsonParser.toJson(diaryLogMap))
            } catch (e: kotlin.coroutines.cancellation.CancellationException) { throw e } catch (e: Exception) {
                unnamed.AppLogger.warn(TAG, "[tool] diaryLog update failed: ${e.message}")
            }

            AppLogger.debug(TAG, "[tool] diary saved: $entryId")
            true
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (e: Exception) {
            unnamed.AppLogger.error(TAG, "[tool] diary save failed: ${e.message}", e)
            false
        }
    }

    /** Writes a memory entry, either as a scheduled relationship commit or to the memory core. */
    suspend fun storeMemoryEntry(
        context: SkillHarvestContext,
        type: String,
        content: String,
        tags: List<String>,
    ): Boolean {
        // Without a memory core repository, nothing is stored and false is returned.
        val memoryRepo = context.memoryCoreRepository ?: return false

        if (content.isBlank()) return false

        // A type outside MEMORY_TYPES is stored as "general".
        val resolvedType = if (MemoryFaculty.MEMORY_TYPES.contains(type)) type else "general"

        // Any result other than Success rejects the content. Only the type and the length are
        // logged, not the content.
        val safetyResult = safetyChecker.checkSafety(content, SafetyIntensity.ZERO)
        if (safetyResult !is SafetyResult.Success) {
            unnamed.AppLogger.warn(TAG, "[tool] memory rejected: type=$resolvedType contentLen=${content.length}")
            return false
        }

        // When a name fragment is found, the content goes to recordScheduled and the method
        // returns false. If relationshipCommitUseCase is null, nothing is recorded at all.
        val scope = ScopeResolver.extractNameFragment(content, resolvedType)
        if (scope != null) {
            // Scoped content is handed to the relationship commit path instead of the memory core.
            context.relationshipCommitUseCase?.recordScheduled(
                personaId = context.personaId,
                scope = scope,
                key = content,
                canonical = resolvedType,
            )
            return false
        } else {
            // The score is computed from the type alone, since time and value are both passed as
            // false, and it is stored as the importance.
            val confidence = ConfidenceScorer.score(
                type = resolvedType,
                hasTime = false,
                hasValue = false,
            )
            // The reply is cut to its first 300 characters to serve as the source text.
            MemoryFaculty.store(
                be = memoryRepo,
                personaId = context.personaId,
                content = content,
                type = resolvedType,
                tags = tags,
                importance = confidence,
                sourceText = context.reply.take(300),
            )
        }
        unnamed.AppLogger.debug(TAG, "[tool] memory saved: type=$resolvedType len=${content.length}")
        return true
    }

    // ── Internal state ────────────────────────────────────────────────────────
    private var candidates: List<Pair<String, String>> = emptyList()
}
