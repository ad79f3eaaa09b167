/*
 * Writes one LLM-generated diary entry per persona per day, merging that day's non-summary
 * entries. This only runs in self-hosted API mode. summarizeForAllPersonas reads the settings and
 * persona list once. It then calls summarizeForPersona for each persona and each of the 30 days
 * before today. summarizeForPersona skips the day unless there are at least two fragments and no
 * summary yet. Otherwise it builds the prompts, resolves the model config, calls llmGateway.chat,
 * stores the reply as a summary entry and marks the day summarized. Failures are logged and
 * skipped, but CancellationException is always rethrown so coroutine cancellation still
 * propagates.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime

class DiarySummarizer(
    private val settingsStore: SettingsStore,
    private val diaryRepository: DiaryRepository,
    private val personaRepository: PersonaRepository,
    private val resolveLlmConfig: ResolveLlmConfig,
    private val llmGateway: LlmGateway
) {

    suspend fun summarizeForAllPersonas() {
        // Only the first emitted settings value is used. If reading fails, the whole run is
        // abandoned rather than retried.
        val settings = try {
            settingsStore.settingsFlow.first()
        } catch (t: Throwable) {
            // catch (Throwable) would otherwise swallow coroutine cancellation, so it is rethrown
            // before logging.
            if (t is CancellationException) throw t
            AppLogger.warn("SummarizeDiary", "Failed to read settings, skip summarization", t)
            return
        }

        if (!isSelfHosted(settings)) return

        val personas = try {
            personaRepository.getAll().first()
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            AppLogger.warn("SummarizeDiary", "Failed to load personas, skip summarization", t)
            return
        }

        if (personas.isEmpty()) return

        val dayLabels = buildDayLabels()

        // Loops persona first, then date, so three personas give 90 calls. A failure for one
        // persona and day is logged and the loop moves on.
        for (persona in personas) {
            for (date in dayLabels) {
                try {
                    summarizeForPersona(persona, date, settings)
                } catch (t: Throwable) {
                    if (t is CancellationException) throw t
                    AppLogger.warn("SummarizeDiary", "Failed to summarize for persona=${persona.id}/$date", t)
                }
            }
        }
    }

    private fun isSelfHosted(settings: AppSettings): Boolean {
        if (!settings.useSelfHostedApi) {
            AppLogger.debug("SummarizeDiary", "Skip summarization: not self-hosted API mode")
            return false
        }
        return true
    }

    // ISO dates of the 30 days before today, in the system time zone
    private fun buildDayLabels(): List<String> {
        val zone = TimeZone.currentSystemDefault()
        val today = Clock.System.now().toLocalDateTime(zone).date
        // Offsets start at 1, so today is never included. The oldest label is 30 days back.
        return (1..30).map { offset ->
            today.minus(DatePeriod(days = offset)).toString()
        }
    }

    /**
     * The date string must match the ISO form from buildDayLabels for the repository lookups to
     * find entries.
     */
    suspend fun summarizeForPersona(persona: Persona, date: String, settings: AppSettings) {
        val entries = diaryRepository.getNonSummaryEntries(persona.id, date)
        // Zero or one fragment is left as is, since there is nothing to merge.
        if (entries.size <= 1) {
            AppLogger.debug("SummarizeDiary", "Skip summarize for ${persona.id}/$date: only ${entries.size} entries")
            return
        }

        // This check keeps a rerun from inserting a second summary for the same persona and day.
        val hasSummary = diaryRepository.hasSummary(persona.id, date)
        if (hasSummary) {
            AppLogger.debug("SummarizeDiary", "Skip summarize for ${persona.id}/$date: summary already exists")
            return
        }

        val bundle = buildPromptBundle(persona, date, entries)
        val config = resolveDiaryLlmConfig(settings)

        val summary = try {
            llmGateway.chat(
                listOf(
                    LlmMessage("system", bundle.systemPrompt),
                    LlmMessage("user", bundle.userPrompt)
                ),
                config
            ).content
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            AppLogger.warn("SummarizeDiary", "LLM call failed for ${persona.id}/$date", t)
            return
        }

        // A blank reply is dropped, so no empty summary entry is stored and the day stays
        // unmarked.
        if (summary.isBlank()) {
            AppLogger.warn("SummarizeDiary", "Empty summary returned for ${persona.id}/$date")
            return
        }

        val nowMs = Clock.System.now().toEpochMilliseconds()
        val summaryEntry = DiaryEntry(
            id = UniqueIds.newId(),
            personaId = persona.id,
            date = date,
            mood = "记录",
            content = summary.trim(),
            createdAt = nowMs,
            isSummary = true
        )

        // This is a separate clock read from nowMs, so updatedAt can be slightly later than
        // createdAt.
        val updatedAt = Clock.System.now().toEpochMilliseconds()
        diaryRepository.insert(summaryEntry)
        diaryRepository.markSummarized(persona.id, date, updatedAt)

        AppLogger.info("SummarizeDiary", "Summarized ${entries.size} diary entries for ${persona.id}/$date")
    }

    private fun buildPromptBundle(persona: Persona, date: String, entries: List<DiaryEntry>): PromptBundle {
        // Sorting by createdAt puts the fragments in time order. Each one becomes a "- " line,
        // separated by blank lines.
        val sorted = entries.sortedBy { it.createdAt }
        val fragmentsText = sorted.joinToString("\n\n") { entry ->
            "- ${entry.content}"
        }

        val systemPrompt = buildString {
            append("你是${persona.name}。")
            // Personality and speaking style are added only when non-blank, after
            // PlaceholderResolver rewrites them using persona.vibe.
            if (persona.personality.isNotBlank()) {
                append("性格：${PlaceholderResolver.instance.replaceUserPlaceholderFromVibe(persona.personality, persona.vibe)}。")
            }
            if (persona.speakingStyle.isNotBlank()) {
                append("说话风格：${PlaceholderResolver.instance.replaceUserPlaceholderFromVibe(persona.speakingStyle, persona.vibe)}。")
            }
            append("请用第一人称、以你的口吻和性格，把下面这一天的日记碎片汇总成一篇完整、连贯的日记。")
            append("保留当天的情绪起伏和关键事件，不要简单罗列。")
            append("控制在 200 字以内。")
            append("只输出日记正文，不要加标题、日期或任何解释。")
        }

        val userPrompt = buildString {
            append("日期：$date\n\n")
            append("原始日记碎片：\n\n")
            append(fragmentsText)
        }

        return PromptBundle(systemPrompt = systemPrompt, userPrompt = userPrompt)
    }

    private suspend fun resolveDiaryLlmConfig(settings: AppSettings): AgentConfig {
        // The model comes from LlmModelSelector, with temperature 0.7 and a 512-token cap on the
        // reply.
        val base = resolveLlmConfig.complete(
            settings,
            model = LlmModelSelector.selectModel(settings),
            temperature = 0.7,
            maxTokens = 512
        )
        // copy keeps every resolved field and only sets purpose to "diary".
        return base.copy(purpose = "diary")
    }

    data class PromptBundle(
        val systemPrompt: String,
        val userPrompt: String
    )

    companion object
}
