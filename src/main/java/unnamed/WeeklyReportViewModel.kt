/*
 * Holds the weekly-report screen state for one persona, whose id is read from the saved-state
 * "personaId" argument. Init keeps the access flags current from the subscription and account
 * flows, loads the persona name and user alias, and mirrors stored reports into the state with
 * cleaned summaries. generateReport passes a credit check and a single-run mutex. It then gathers
 * the last seven days of messages and diaries, asks the LLM gateway for two labelled sections,
 * splits them, records a journal event on narrative drift and saves the report under its week key.
 * Failures surface through errorMessage, which clearError resets.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.coroutines.Dispatchers
import chat.anai.app.R

/**
 * Weekly report UI state holder.
 *
 * Manages a list of [ProfileRecord] weekly reports for a specific persona,
 * plus UI-facing flags derived from account status and LLM readiness.
 */
class WeeklyReportViewModel(
    private val context: Context,
    private val reportRepo: ReportRepository,
    private val chatRepo: ChatRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val personaRepo: PersonaRepository,
    private val diaryRepo: DiaryRepository,
    private val settingsStore: SettingsStore,
    private val subManager: SubscriptionManager,
    private val featureCreditGate: FeatureCreditGate,
    private val resolveLlmConfig: ResolveLlmConfig,
    private val accountHub: AccountHub,
    private val llmGateway: LlmGateway,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument gives an empty id, which is then passed as is to every repository lookup
     * below.
     */
    private val personaId: String = savedStateHandle["personaId"] ?: ""

    /**
     * isFreeUser starts false and is overwritten by the first refreshAccess call in init.
     */
    private val uiStateFlow = MutableStateFlow(
        WeeklyReportUiState(personaId = personaId, isFreeUser = false)
    )

    val uiState: StateFlow<WeeklyReportUiState> = uiStateFlow.asStateFlow()

    /**
     * Set only when the persona's vibe JSON holds a non-blank userAlias; until then it is empty in
     * the prompt and in the user lines of the transcript.
     */
    private var userAlias: String = ""

    // Prevents overlapping generation requests.
    private val generationLock = Mutex()

    /** Whether the current user is on the free tier. */
    private val isFreeUser: Boolean
        get() = !subManager.canUseFeatures()

    /**
     * Runs once synchronously so the state carries real access flags before either collector below
     * emits.
     */
    init {
        refreshAccess()

        // Refresh the access flags whenever the subscription state changes.
        viewModelScope.launch {
            subManager.premiumStateFlow.collect {
                refreshAccess()
            }
        }
        // Refresh the access flags whenever the account state changes.
        viewModelScope.launch {
            accountHub.uiState.collect {
                refreshAccess()
            }
        }

        // Load persona name and user alias.
        viewModelScope.launch {
            // Failures here are only logged, leaving personaName at its default and userAlias
            // unchanged.
            try {
                val persona = personaRepo.getItem(personaId)
                if (persona != null) {
                    uiStateFlow.update { it.copy(personaName = persona.name) }
                    // runCatching absorbs malformed vibe JSON, and the safe cast absorbs a
                    // non-string value, so either case leaves the alias unset.
                    val alias = runCatching {
                        JsonParser.parseToMap(persona.vibe)["userAlias"] as? String
                    }.getOrNull()
                    if (!alias.isNullOrBlank()) userAlias = alias
                }
            } catch (e: Exception) {
                AppLogger.error("WeeklyReportViewModel", "Failed to load persona name or user alias", e)
            }
        }

        // Observe the stored weekly reports of this persona.
        viewModelScope.launch {
            // Each emission replaces the whole session list, and every report passes through
            // cleanSession so JSON-array summaries show as lines.
            reportRepo.observeMemories(personaId).collect { list ->
                uiStateFlow.update { it.copy(sessions = list.map { s -> cleanSession(s) }) }
            }
        }
    }

    /**
     * Returns false unless the account is logged in with useSelfHostedApi on; otherwise the result
     * is the inverse of hasApiKey.
     */
    fun canGenerate(): Boolean {
        val ui = accountHub.uiState.value
        if (!ui.isLoggedIn || !ui.useSelfHostedApi) return false
        return !ui.hasApiKey
    }

    fun clearError() {
        uiStateFlow.update { it.copy(errorMessage = null) }
    }

    /**
     * The guards run in this order: credit gate, mutex, in-progress flag. The first two set an
     * error message and the flag returns silently, all without launching work.
     */
    fun generateReport() {
        // Credit gate for the weekly report feature.
        val reason = featureCreditGate.check(
            feature = CreditPolicy.Feature.WEEKLY_REPORT,
            cost = CreditPolicy.Feature.estimate(0, 0)
        )
        if (reason != null) {
            uiStateFlow.update {
                it.copy(
                    errorMessage = reason.toMessage(context)
                )
            }
            return
        }

        // isLocked is only a quick pre-check. Two calls can both pass it before either coroutine
        // locks, so tryLock inside the coroutine is what admits a single run.
        if (generationLock.isLocked) {
            uiStateFlow.update { it.copy(errorMessage = context.getString(R.string.weekly_report_mutex_busy)) }
            return
        }
        if (uiStateFlow.value.isGenerating) return

        viewModelScope.launch(Dispatchers.IO) {
            // A coroutine that loses tryLock returns before the try, so the finally never unlocks
            // a mutex it does not hold.
            if (!generationLock.tryLock()) return@launch
            try {
                uiStateFlow.update { it.copy(isGenerating = true, errorMessage = null) }

                // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; messages stamped at or after now minus
                // this are kept, oldest first.
                val sevenDaysMs = 7 * 24 * 60 * 60 * 1000L
                val cutoff = System.currentTimeMillis() - sevenDaysMs
                val recentMessages = chatRepo.observeMessages(personaId)
                    .first()
                    .filter { it.timestamp >= cutoff }
                    .sortedBy { it.timestamp }

                // Fewer than ten messages in the window ends the run with an error; the finally
                // still releases the lock.
                if (recentMessages.size < 10) {
                    uiStateFlow.update {
                        it.copy(
                            isGenerating = false,
                            errorMessage = context.getString(R.string.weekly_report_not_enough_messages)
                        )
                    }
                    return@launch
                }

                // Load persona state for relationship health metrics (best effort).
                val personaState = try {
                    // Cancellation is rethrown so clearing viewModelScope stops the job; any other
                    // failure logs and continues with null.
                    personaStateRepo.getOrCreatePersonaState(personaId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.error("WeeklyReportViewModel", "Failed to load persona state", e)
                    null
                }

                val persona = try {
                    personaRepo.getItem(personaId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.error("WeeklyReportViewModel", "Failed to load persona", e)
                    null
                }

                // Persona intimacy when positive, otherwise the interaction count kept within 0..100.
                val relationshipHealth = persona?.intimacyScore?.takeIf { it > 0 }
                    ?: personaState?.let {
                        it.relationshipInteractionCount.coerceIn(0, 100)
                    }
                    ?: 0

                // Load the global LLM config (use default models when settings aren't set yet).
                val s = settingsStore.settingsFlow.first()
                // Blank settings fall back to fixed provider and model names; the resolved config
                // is then tagged with the weekly-report purpose.
                val provider = s.llmProvider.ifBlank { "deepseek" }
                val model = s.llmModel.ifBlank { "deepseek-chat" }
                val llmConfig = resolveLlmConfig.complete(
                    settings = s,
                    provider = provider,
                    model = model,
                    temperature = 0.8
                ).let { it.copy(purpose = "weekly-report") }

                // Uses the name loaded in init; if that load failed or has not finished, the
                // resource default name is used.
                val personaName = uiStateFlow.value.personaName.takeIf { it.isNotBlank() }
                    ?: context.getString(R.string.weekly_report_default_persona_name)

                // Only the 20 newest messages in the window go in, each cut to 120 characters and
                // tagged with the alias or the persona name.
                val recentChatText = recentMessages.takeLast(20).joinToString("\n") { msg ->
                    val role = if (msg.role == MessageRole.USER) userAlias else personaName
                    "[$role] ${msg.content.take(120)}"
                }
                // Diaries of the last seven days add context to the prompt.
                val diaries = diaryRepo.getRecentEntries(personaId, 20)
                // Recomputed here, so this cutoff can be a little later than the message cutoff.
                val diaryCutoff = System.currentTimeMillis() - sevenDaysMs
                val recentDiaries = diaries
                    .filter {
                        // Dates are parsed with diaryDateFormat; an unparsable date is logged and
                        // that diary is dropped rather than failing the run.
                        try { DateFormatterProvider.diaryDateFormat().parse(it.date).time >= diaryCutoff }
                        catch (e: Exception) {
                            AppLogger.error("WeeklyReportViewModel", "Failed to parse diary date: ${it.date}", e)
                            false
                        }
                    }
                // Stays empty when no diary qualifies, leaving only a blank gap in the prompt;
                // each entry is its date followed by at most 300 characters of content.
                val diarySection = buildString {
                    if (recentDiaries.isNotEmpty()) {
                        append("## Diaries from the Last 7 Days")
                        append('\n')
                        recentDiaries.forEach { diary ->
                            append("${diary.date}${diary.content.take(300)}")
                            append('\n')
                        }
                    }
                }

                // The output-format labels are what splitReplyParts searches for, so changing them
                // here needs a matching change there.
                val prompt = buildString {
                    append(
                        """
# Role
You are $personaName, reflecting on the past week of conversations with $userAlias.

## Task
Write two short sections:
1. Your deepest feeling about this week (1-2 warm, insightful sentences).
2. What you want to say to $userAlias (one sincere, warm paragraph; you may address $userAlias directly).

## Output Format
心里话：...
想对你说的话：...

## Recent Conversation Summary (last 10 rounds)
$recentChatText

$diarySection

## Speaking Style
- **Language**: Reply in Chinese (中文) only, matching the natural tone described above.
""".trimIndent()
                    )
                }

                // Without a stored persona, a placeholder with an empty id and the display name
                // stands in; Int.MAX_VALUE is passed as buildPrompt's last argument.
                val systemPrompt = PromptBuilder.INSTANCE.buildPrompt(persona ?: Persona(id = "", name = personaName), "", userAlias, Int.MAX_VALUE)
                // Errors are logged and rethrown to the outer catch, which shows the generic
                // failure message.
                val llmResponse = try {
                    val messages = listOf(
                        LlmMessage(role = "system", content = systemPrompt),
                        LlmMessage(role = "user", content = prompt)
                    )
                    llmGateway.chat(messages, llmConfig)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.error("WeeklyReportViewModel", "Failed to generate weekly report via LLM", e)
                    throw e
                }
                // A null response becomes empty text rather than failing, so the split below falls
                // back to the default texts.
                val rawReply = llmResponse?.content ?: ""

                val (insightText, replyText) = splitReplyParts(rawReply, personaName)

                // Narrative drift check: compare the recent messages with the current relationship
                // stage and record a journal entry when they do not match.
                val previousState = personaState
                // The drift check runs only when the state loaded and has a non-blank stage. A
                // journal event is recorded only when isDrift is true and a self token exists, and
                // that token is stored with the label.
                if (previousState != null) {
                    val currentStageToken = previousState.relationshipStage

                    if (currentStageToken.isNotBlank()) {
                        val messageTexts = recentMessages.map { it.content }
                        val driftResult = NarrativeDriftChecker.checkDrift(messageTexts, currentStageToken)
                        val personaSelfToken = driftResult.selfToken
                        if (driftResult.isDrift && personaSelfToken != null) {
                            val driftLabel =
                                "周报对账：本周自称「$personaSelfToken${driftResult.detail}$currentStageToken"
                            personaStateRepo.recordConversationEvent(
                                personaId,
                                "narrative_drift",
                                driftLabel,
                                personaSelfToken
                            )
                        }
                    }
                }

                // The factory builds the report from the filtered messages, the health score and
                // the two split texts.
                val report = WeeklyReportFactory.create(
                    personaName = personaName,
                    personaId = personaId,
                    messages = recentMessages,
                    relationshipHealth = relationshipHealth,
                    insightText = insightText,
                    replyText = replyText,
                )

                // Reuse the id of an existing report with the same week key, if there is one.
                val existing = reportRepo.findReport(personaId, report.weekKey)
                // Reusing the id of a report with the same week key means a second run in one week
                // overwrites that report instead of adding another.
                val targetId = existing?.id ?: UUID.randomUUID().toString()
                reportRepo.saveReport(report.copy(id = targetId))

                // Analytics
                AnalyticsTracker2.trackWeeklyReportGenerated(personaId)

                // On success only isGenerating is cleared; the new report reaches the list through
                // the observeMemories collector.
                uiStateFlow.update { it.copy(isGenerating = false) }
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Cancellation is rethrown so it never shows as a failure; every other exception,
                // including the rethrown LLM error, maps to one generic message.
                throw e
            } catch (e: Exception) {
                uiStateFlow.update {
                    it.copy(
                        isGenerating = false,
                        errorMessage = context.getString(R.string.weekly_report_gen_failed)
                    )
                }
            } finally {
                // Always release the generation lock.
                generationLock.unlock()
            }
        }
    }

    /**
     * Recomputes both flags from the current subscription and account state; it is called from
     * init and on each flow emission.
     */
    fun refreshAccess() {
        uiStateFlow.update { it.copy(isFreeUser = isFreeUser, canGenerate = canGenerate()) }
    }

    /**
     * Turns a summary stored as a JSON string array into newline-separated lines.
     * Any other text is returned trimmed.
     */
    fun sanitizeJsonList(value: String): String {
        // For example, an array of "a", a blank string and "b" gives "a\nb". An array of only
        // blank strings, or invalid JSON starting with "[", returns the trimmed input.
        val trimmed = value.trim()
        if (!trimmed.startsWith("[")) return trimmed
        return runCatching {
            val list = JsonParser.json
                .decodeFromString(ListSerializer(String.serializer()), trimmed)
                .filter { it.isNotBlank() }
            list.joinToString("\n").ifBlank { trimmed }
        }.getOrDefault(trimmed)
    }

    /**
     * Splits the LLM reply into an insight part and a reply part,
     * using default texts where a part cannot be found.
     */
    fun splitReplyParts(rawReply: String, personaName: String): Pair<String, String> {
        // Each section is found by scanning for its label line and removing the label from it. If
        // nothing is left, the next line is used when it passes the checks; otherwise a resource
        // default applies.
        val lines = rawReply.lines()

        val insightIdx = lines.indexOfFirst { it.contains("") || it.contains("") }
        var insightRaw = if (insightIdx >= 0) {
            lines[insightIdx].replace(Regex(""), "").trim().ifEmpty {
                lines.getOrNull(insightIdx + 1)?.trim()
                    ?.takeIf { it.isNotBlank() && !it.contains("") && !it.matches(Regex("")) }
                    ?: ""
            }
        } else {
            ""
        }
        insightRaw = insightRaw.takeIf { it.isNotBlank() }.orEmpty()
        val insight = insightRaw.ifBlank { context.getString(R.string.weekly_report_default_insight) }

        val replyIdx = lines.indexOfFirst { it.contains("") || it.contains("") }
        var replyRaw: String? = null
        // The reply label from the prompt, with an ASCII or full-width colon and any following
        // spaces, is stripped. If the rest is blank and the next line fails the check, all later
        // lines up to the first stop match are joined.
        if (replyIdx >= 0) {
            replyRaw = lines[replyIdx]
                .replace(Regex("想对你说的话[:：]\\s*"), "").trim()
                .ifEmpty {
                    lines.getOrNull(replyIdx + 1)?.trim()
                        ?.takeIf { it.isNotBlank() && !it.contains("") }
                        ?: ""
                }
            if (replyRaw.isBlank()) {
                val afterReply = lines.drop(replyIdx + 1)
                replyRaw = afterReply.takeWhile { !it.contains("") }.joinToString("\n").trim()
            }
        }
        // A missing reply falls back to a resource string formatted with the persona name.
        val reply = replyRaw?.takeIf { it.isNotBlank() } ?: context.getString(R.string.weekly_report_default_reply, personaName)
        return insight to reply
    }

    /** Cleans the report summary for display. */
    fun cleanSession(c: WeeklyReport): WeeklyReport {
        // Only the summary is rewritten; every other field is copied as is.
        return c.copy(summary = sanitizeJsonList(c.summary))
    }
}
