/*
 * Generates and stores one diary entry per persona per day from recent chat. generateTodayDiary
 * checks credits, takes a non-blocking lock, and skips the day if an entry already exists. It then
 * builds the text through generateDiary (a two-message LLM call whose system prompt includes
 * persona identity, recent events and past diaries) or through the template in buildFallbackDiary.
 * Generated text passes a charged safety check before insertion. classifyMood labels the entry and
 * also feeds the template.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance holds one Mutex, so calls on the same instance are serialized across all personas,
 * not per persona.
 */
class DiaryGenerator(
    private val stringProvider: StringProvider,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val chatRepo: ChatRepository,
    private val diaryRepo: DiaryRepository,
    private val personaRepo: PersonaRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val featureCreditGate: FeatureCreditGate,
    private val contentSafetyChecker: ContentSafetyChecker,
    private val resolveLlmConfig: LlmConfigResolver,
    private val llmGateway: LlmGateway,
    private val coreIdentityPromptBuilder: CoreIdentityPromptBuilder,
) {
    private val mutex = Mutex()

    /**
     * Returns Pending for a missing persona or a run already in progress. Returns Generating if
     * today's entry exists. A credit gate message comes back wrapped in Success. Returns None
     * after storing an entry or after a safety rejection, and Failure for any other exception.
     */
    suspend fun generateTodayDiary(personaId: String, keywordHint: String): DiaryResult {
        // Blank ids and the literal "default" are treated as no persona chosen, before any credits
        // or locks are touched.
        if (personaId.isBlank() || personaId == "default") {
            return DiaryResult.Pending(stringProvider.getString("diary_create_persona_hint") ?: "请先在知己页创建一位知己")
        }

        // 生成日记涉及 LLM，先做额度门控
        featureCreditGate.check(
            feature = CreditPolicy.Feature.LLM_ASSIST,
            cost = CreditPolicy.Feature.estimate(0, 0),
        )?.let { return DiaryResult.Success(it.toMessage(stringProvider)) }

        // tryLock does not suspend, so a second caller returns at once instead of queueing. This
        // return sits outside the try, so the finally unlock only runs for a caller that actually
        // holds the lock.
        if (!mutex.tryLock()) {
            return DiaryResult.Pending("正在生成中…")
        }
        try {
            // Keeps the first 10 characters of the formatted current time as the date key used for
            // lookup and storage.
            val today = dateTimeFormatter.format(WallClock.now()).take(10)

            // Existing entries are never overwritten; at most one entry per date is produced here.
            val existing = diaryRepo.findByDate(personaId, today)
            if (existing != null) return DiaryResult.Generating

            // With no messages both range bounds become 0L.
            val recentChats = chatRepo.getRecentMessages(personaId, 20)
            val dateRangeStart = recentChats.minOfOrNull { it.timestamp } ?: 0L
            val dateRangeEnd = recentChats.maxOfOrNull { it.timestamp } ?: 0L

            val userChats = recentChats.filter { it.role == MessageRole.USER }
            // A keyword hint alone is enough to attempt generation even with zero user messages.
            val hasEnoughContent = userChats.isNotEmpty() || keywordHint.isNotBlank()

            // The placeholder entry still occupies today's date, so later calls that day find it
            // at the existing-entry check above.
            if (!hasEnoughContent) {
                val diary = DiaryEntry(
                    id = "diary_${personaId}_${WallClock.now()}",
                    personaId = personaId,
                    date = today,
                    mood = "平静",
                    content = stringProvider.getString("diary_fallback_no_chat") ?: "今天还没有聊天，去和我创建的AI知己说说话吧。",
                    sourceMessageStartId = dateRangeStart,
                    sourceMessageEndId = dateRangeEnd,
                )
                diaryRepo.insert(diary)
                return DiaryResult.None
            }

            // Without a stored persona the LLM is skipped and the template uses the app name
            // instead of a persona name.
            val persona = personaRepo.getItem(personaId)
            val diaryContent = if (persona != null) {
                // LLM errors fall back to the template diary, so only other errors reach
                // DiaryResult.Failure. Cancellation is rethrown so it is not swallowed by the fallback.
                try {
                    // Only the user's messages are passed, so every chat line in the prompt is
                    // labelled with the user's name.
                    generateDiary(persona, userChats, keywordHint)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.warn("GenerateTodayDiary", "LLM diary failed: ${e.message}")
                    buildFallbackDiary(persona.name, userChats)
                }
            } else {
                buildFallbackDiary(stringProvider.getString("app_name") ?: "云端折叠", userChats)
            }

            // Mood is computed from user messages only, independent of which path produced the
            // text.
            val mood = classifyMood(userChats)
            // 对生成的日记做安全检查后再入库
            val functionCategory = CreditPolicy.Feature.estimateText(diaryContent)
            // The safety cost is estimated from the final text length, so longer diaries cost
            // more.
            featureCreditGate.check(
                feature = CreditPolicy.Feature.SAFETY,
                cost = functionCategory,
            )?.let { return DiaryResult.Success(it.toMessage(stringProvider)) }
            val safetyResult = contentSafetyChecker.checkSafety(diaryContent, SafetyIntensity.ZERO)
            // The charge happens before the result is inspected, so rejected text is still billed.
            featureCreditGate.charge(
                feature = CreditPolicy.Feature.SAFETY,
                cost = functionCategory,
                detail = "diary safety check",
            )
            // Any non-Success result is dropped without storing an entry.
            if (safetyResult !is SafetyResult.Success) {
                AppLogger.info("GenerateTodayDiary", "AI diary rejected, silently drop")
                return DiaryResult.None
            }
            val diary = DiaryEntry(
                id = "diary_${personaId}_${WallClock.now()}",
                personaId = personaId,
                date = today,
                mood = mood,
                content = diaryContent,
                sourceMessageStartId = dateRangeStart,
                sourceMessageEndId = dateRangeEnd,
            )
            diaryRepo.insert(diary)
            return DiaryResult.None
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.error("GenerateTodayDiary", "Generate diary failed", e)
            return DiaryResult.Failure(e.message ?: "生成日记失败")
        } finally {
            mutex.unlock()
        }
    }

    /**
     * The system prompt is built in fixed sections: identity, style rules, then optional events
     * and diaries. A failing repository only omits its section.
     */
    suspend fun generateDiary(
        persona: Persona,
        chatMessages: List<ChatMessage>,
        keywordHint: String,
    ): String {
        val userName = UserAliasResolver().resolve(persona)
        val systemPrompt = buildString {
            append(coreIdentityPromptBuilder.build(persona, userName = userName))
            append("\n\n")
            append("## Diary Style\n")
            append("Write in first person as ${persona.name}. ")
            append("Use concrete interaction details and your genuine reactions and mood; ")
            append("avoid vague sentimentality, avoid markdown headings, avoid English. ")
            append("Output the diary text itself only — no markers, no JSON, no structured payload.")
            // 最近事件（供 LLM 回忆参考）
            try {
                // Reads up to 20 events and then filters out diary-type ones, so fewer than 20 may
                // be listed.
                val recentEvents = personaStateRepo.getLegacyEvents(persona.id, 20)
                    .filter { it.type != "diary" }
                if (recentEvents.isNotEmpty()) {
                    append("\n\n## Recent Events\n")
                    for (ev in recentEvents) {
                        // Drops the first five characters of the formatted timestamp as a short
                        // time hint. A formatted string shorter than that throws and is logged in
                        // the catch below.
                        val timeHint = dateTimeFormatter.format(ev.timestamp).substring(5)
                        append("- [$timeHint] ${ev.trigger}\n")
                    }
                }
            } catch (e: CancellationException) { throw e
            } catch (e: Exception) {
                AppLogger.error("GenerateTodayDiary", "Failed to load recent events", e)
            }
            // 最近日记（回忆）
            try {
                // The last three entries give the model continuity with earlier days.
                val recentDiaries = diaryRepo.getRecentEntries(persona.id, 3)
                if (recentDiaries.isNotEmpty()) {
                    append("\n## Recent Diaries\n")
                    for (d in recentDiaries) {
                        append("### ${d.date}\n${d.content}\n\n")
                    }
                }
            } catch (e: CancellationException) { throw e
            } catch (e: Exception) {
                AppLogger.error("GenerateTodayDiary", "Failed to load recent diaries", e)
            }
        }

        // At most 20 messages are summarized, one line each as [speaker] content.
        val chatSummary = chatMessages.take(20).joinToString("\n") { msg ->
            val speaker = if (msg.role == MessageRole.USER) userName else persona.name
            "[$speaker] ${msg.content}"
        }

        val userPrompt = buildString {
            append("# Task\n")
            append("Write a first-person diary entry for today.\n\n")
            append("## Today's Chat Snippets\n")
            append(chatSummary)
            append("\n")
            if (keywordHint.isNotBlank()) {
                append("## Keyword Hints\n")
                append(keywordHint)
                append("\n")
            }
            append("\n")
            append("Write 150-300 Chinese characters as a diary. ")
            append("Use your own voice to express how today felt, the moments worth remembering, and your mood.\n")
        }

        // The resolved config is copied with temperature 0.85 and tagged with the diary purpose.
        val finalConfig = resolveLlmConfig.complete(temperature = 0.85).copy(purpose = "diary")
        // The gateway call is moved to the IO dispatcher.
        val result = withContext(Dispatchers.IO) {
            llmGateway.chat(
                messages = listOf(
                    LlmMessage(role = "system", content = systemPrompt),
                    LlmMessage(role = "user", content = userPrompt),
                ),
                config = finalConfig,
            )
        }
        // 直接使用模型纯文本输出作为日记正文
        val diaryContent = result.content.trim()
        // A blank model reply after trimming is replaced by the template, so this method never
        // returns empty text.
        return diaryContent.ifEmpty { buildFallbackDiary(persona.name, chatMessages) }
    }

    /**
     * Each sentence comes from a string resource with an inline fallback. For example, 4 messages
     * whose first long one is "今天工作压力好大，想辞职了。…" yield count 4 and a topic of its first 20
     * characters.
     */
    private fun buildFallbackDiary(
        personaName: String,
        chatMessages: List<ChatMessage>,
    ): String {
        // Only messages longer than 10 characters qualify as the topic. If none qualify, the topic
        // sentence is omitted.
        val topic = chatMessages.firstOrNull { it.content.length > 10 }?.content?.take(20) ?: ""
        val count = chatMessages.size
        return buildString {
            append(stringProvider.getFormattedString("diary_fallback_intro", personaName, count)
                ?: "今天是和$personaName 相处的第${count}次对话。")
            if (topic.isNotBlank()) {
                append(stringProvider.getFormattedString("diary_fallback_topic", topic)
                    ?: "你们深入聊了「$topic…」这个话题，")
            }
            append(stringProvider.getFormattedString("diary_fallback_exchange", count)
                ?: "聊了${count}个来回。")
            append(stringProvider.getFormattedString("diary_fallback_mood", classifyMood(chatMessages))
                ?: "整体气氛感觉${classifyMood(chatMessages)}，")
            append(stringProvider.getString("diary_fallback_closer")
                ?: "每一次对话都让你们更靠近彼此一些。")
        }
    }

    /**
     * Checks run in priority order: sad characters, then any message over 200 characters, then
     * more than 3 messages. Five short calm messages give "依赖", while exactly three give "平静".
     */
    private fun classifyMood(chatMessages: List<ChatMessage>): String {
        val sadPattern = Regex("[\uD83D\uDE22\uD83D\uDE2D\uD83D\uDE14\uD83D\uDE1E\uD83D\uDE20]")
        val hasSadContent = chatMessages.any { sadPattern.containsMatchIn(it.content) }
        val hasIntenseTopic = chatMessages.any { it.content.length > 200 }
        return when {
            hasSadContent -> "低落"
            hasIntenseTopic -> "热烈"
            chatMessages.size > 3 -> "依赖"
            else -> "平静"
        }
    }
}
