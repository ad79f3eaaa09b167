/*
 * Saves the writes that tools queued during a turn, and offers candidate memory points to the
 * prompt. On the passive run, the queued mood, diary and memory writes for the persona and model
 * are drained in that order. Each one goes to the persona state repository, the diary repository
 * or a memory store taken from the harvest context. The candidate list is the only state kept
 * between calls: updateCandidates fills it and buildPrompt reads it, so it must be refreshed
 * before each turn's prompt is built. Failures are logged per item, while coroutine cancellation
 * is always rethrown.
 */
package chat.anai.app.domain.skill

import chat.anai.app.domain.skill.registry.HarvestContext
import chat.anai.app.domain.skill.registry.ManifestBackedSkill
import chat.anai.app.domain.skill.registry.PassiveSkill
import chat.anai.app.domain.skill.sdk.SkillManifest
import chat.anai.app.domain.skill.shared.ArchiveToolPending
import java.time.LocalDate
import java.util.concurrent.CancellationException
import org.json.JSONObject
import unnamed.AppLogger
import unnamed.ConfidenceScorer
import unnamed.ContentSafetyChecker
import unnamed.DiaryEntry
import unnamed.FileSource
import unnamed.MemoryFaculty
import unnamed.MemoryWriter
import unnamed.Persona
import unnamed.PromptBuilder
import unnamed.SafetyIntensity
import unnamed.SafetyResult
import unnamed.ScopeResolver

/**
 * Memory saving skill.
 * Passive mode: stores the pending mood, diary and memory writes queued by tools.
 */
class ArchiveSkill(
    private val safetyChecker: ContentSafetyChecker,
    private val memoryStore: MemoryWriter? = null
) : PassiveSkill, ManifestBackedSkill {

    override val skillId = "chat.anai.archive"
    override val assetId = "chat.anai.archive"
    override var manifest: SkillManifest? = null

    // Candidate memory points extracted from the latest user message
    private var candidates: List<Pair<String, String>> = emptyList()

    override fun isAvailableFor(persona: Persona) = true

    override fun loadAssets(assets: FileSource) {
        super<ManifestBackedSkill>.loadAssets(assets)
    }

    /**
     * buildPrompt never reads modelFlavor, so the label is the same text as the prompt section.
     */
    override fun buildLabel(persona: Persona, alias: String): String {
        return buildPrompt(persona, alias, "")
    }

    override fun buildPrompt(persona: Persona, alias: String, modelFlavor: String): String {
        // With no candidates, the skill adds nothing to the prompt, not even the heading.
        if (candidates.isEmpty()) return ""
        return buildString {
            appendLine("\n## Candidate memory points for this turn")
            appendLine("(Use these to decide whether to archive.)")
            // A candidate pair ("fact", "likes tea") is written as "- [fact] likes tea", one line
            // per candidate.
            append(candidates.joinToString("\n") { (type, point) -> "- [$type] $point" })
        }
    }

    override suspend fun runPassive(context: HarvestContext) {
        drainToolWrites(context)
    }

    suspend fun drainToolWrites(context: HarvestContext) {
        val personaId = context.personaId
        val map = ArchiveToolPending.INSTANCE

        // A failed mood update is logged and skipped, so the remaining mood writes and the diary
        // and memory queues are still processed.
        map.drainMoodWrites(personaId, context.modelName).forEach { modelState ->
            try {
                context.personaStateRepo.updateMood(
                    personaId,
                    modelState.current,
                    modelState.intensity
                )
                AppLogger.debug(
                    "Xingang-ArchiveSkill",
                    "[tool] mood synced: ${modelState.current} (${modelState.intensity})"
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.warn("Xingang-ArchiveSkill", "[tool] mood sync failed: ${e.message}")
            }
        }

        // The success flags from the store methods are ignored here; rejected or failed entries
        // are logged inside those methods.
        map.drainDiaryWrites(personaId, context.modelName).forEach { modelState ->
            storeDiaryEntry(context, modelState.content, modelState.mood)
        }

        map.drainMemoryWrites(personaId, context.modelName).forEach { modelState ->
            storeMemoryEntry(context, modelState.type, modelState.content, modelState.tags)
        }
    }

    /** Extract candidate memory points from the user's message */
    fun updateCandidates(userMessage: String) {
        candidates = PromptBuilder.INSTANCE.extractMemories(userMessage) as List<Pair<String, String>>
    }

    /** Write a diary entry; returns true on success */
    suspend fun storeDiaryEntry(
        context: HarvestContext,
        content: String,
        mood: String?
    ): Boolean {
        val trimmed = content.trim()
        // The length is measured after trimming, so a 29-character entry padded with spaces is
        // still skipped.
        if (trimmed.length < 30) {
            AppLogger.warn("Xingang-ArchiveSkill", "[tool] diary too short: ${trimmed.length} < 30, skipped")
            return false
        }
        val today = LocalDate.now().toString()
        val todayCount = try {
            context.diaryRepo.countEntriesOnDate(context.personaId, today)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("Xingang-ArchiveSkill", "[tool] getTodayCount failed: ${e.message}", e)
            // If counting fails, the entry is numbered as the first of the day.
            0
        }
        // With two entries already stored today, the new entry is headed "## <today> #3".
        val entrySerial = todayCount + 1
        val entryContent = "## $today #$entrySerial\n$trimmed"
        val entryId = "diary_" + context.personaId + "_" + System.currentTimeMillis()

        try {
            val repo = context.diaryRepo
            // A missing mood falls back to a fixed default label.
            val entry = DiaryEntry(
                id = entryId,
                personaId = context.personaId,
                date = today,
                mood = mood ?: "记录",
                content = entryContent,
                sourceMessageStartId = context.sourceMessageStartId,
                sourceMessageEndId = context.sourceMessageEndId
            )
            repo.insert(entry)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("Xingang-ArchiveSkill", "[tool] diary save failed: ${e.message}", e)
            return false
        }

        // Updating the summary log happens after the insert and cannot undo it; if this block
        // fails, the method still returns true.
        try {
            // A 200-character entry gives its first 120 characters plus "...", 123 in all; shorter
            // entries are kept whole.
            val summary = entryContent.take(120) + if (entryContent.length > 120) "..." else ""
            val map = mutableMapOf<String, String>()
            val stateRepo = context.personaStateRepo
            val state = stateRepo.getOrCreatePersonaState(context.personaId)
            val existingJson = state.diaryLog
            // Only a non-empty JSON object is read; if it fails to parse, the log is rewritten
            // with just today's summary.
            if (existingJson.length > 2 && existingJson != "{}") {
                try {
                    val json = JSONObject(existingJson)
                    json.keys().forEach { key -> map[key] = json.getString(key) }
                } catch (e: Exception) {
                    AppLogger.error("ArchiveSkill", "Exception ignored", e)
                }
            }
            // The log holds one summary per date, so a second diary on the same day replaces the
            // first one's summary.
            map[today] = summary
            val updatedJson = JSONObject(map as Map<*, *>).toString()
            stateRepo.updateDiaryLog(context.personaId, updatedJson)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.warn("Xingang-ArchiveSkill", "[tool] diaryLog update failed: ${e.message}")
        }

        AppLogger.debug("Xingang-ArchiveSkill", "[tool] diary saved: $entryId")
        return true
    }

    /** Write a memory entry; returns true on success */
    suspend fun storeMemoryEntry(
        context: HarvestContext,
        type: String,
        content: String,
        tags: List<String>
    ): Boolean {
        // Without a skill state store in the context, nothing is checked or saved.
        val repo = context.skillState ?: return false
        if (content.isBlank()) return false
        // Any type outside the known memory types is stored as "general".
        val normalizedType = if (type in MemoryFaculty.MEMORY_TYPES) type else "general"

        val check = safetyChecker.checkSafety(content, SafetyIntensity.ZERO)
        // Every result other than Success rejects the memory.
        if (check !is SafetyResult.Success) {
            AppLogger.warn(
                "Xingang-ArchiveSkill",
                "[tool] memory rejected: type=$normalizedType contentLen=${content.length}"
            )
            return false
        }
        val nameFragment = ScopeResolver.extractNameFragment(content, normalizedType)
        // Content with no name fragment is stored directly, scored as unconfirmed, with the first
        // 300 characters of the reply as the reason.
        if (nameFragment == null) {
            val confidence = ConfidenceScorer.score(normalizedType, false, false)
            val personaId = context.personaId
            val rawContent = content
            val score = confidence
            val reason = context.reply.take(300)
            val rawType = normalizedType

            MemoryFaculty.store(
                repo,
                personaId,
                rawContent,
                rawType,
                tags,
                score,
                reason
            )
        } else {
            // Scoped content goes only to the optional writer; with no writer it is dropped, and
            // this branch returns false in every case.
            try {
                val writer = memoryStore
                if (writer != null) {
                    writer.recordScheduled(
                        context.personaId,
                        nameFragment,
                        content,
                        normalizedType
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed scheduled write is treated like any other unsaved entry
            }
            // Scoped memories go through the writer and are not reported as saved here
            return false
        }
        // Only the direct-store path reaches this point and reports success.
        AppLogger.debug(
            "Xingang-ArchiveSkill",
            "[tool] memory saved: type=$normalizedType len=${content.length}"
        )
        return true
    }
}
