/*
 * Runs an MBTI personality test, either filled in by hand or answered by an LLM speaking as a
 * stored persona. All screen state lives in one MbtiUiState flow and changes only through
 * updateState. In the manual path, startWithMode resets the answers, then setAnswer and the
 * navigation methods edit them, and finishTest scores them with MbtiScorer. In the AI path, begin
 * checks the persona id and the credit gate, builds a prompt from the persona's profile, diaries
 * and chats, parses the JSON answers that come back and scores them the same way.
 */
package unnamed

import unnamed.FeatureCreditGate.FeatureCreditResult
import chat.anai.app.R

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import java.text.SimpleDateFormat
import java.util.Locale

class MbtiViewModel(
    private val personaRepo: PersonaRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val chatRepo: ChatRepository,
    private val diaryRepo: DiaryRepository,
    private val settingsStore: SettingsStore,
    private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val llmGateway: LlmGateway,
    private val featureCreditGate: FeatureCreditGate,
    private val resolveLlmConfig: ResolveLlmConfig,
) : ViewModel() {

    /**
     * Falls back to an empty string when the argument is absent; begin treats a blank id and
     * "default" the same way, as having no persona.
     */
    private val personaId: String = savedStateHandle.get<String>("personaId") ?: ""

    private val _uiState = MutableStateFlow(MbtiUiState())
    val uiState: StateFlow<MbtiUiState> = _uiState.asStateFlow()

    val questions = MbtiQuestionBank.all()
    /**
     * Upper bound for nextQuestion; the AI prompt and parser assume 28 questions.
     */
    val questionCount = questions.size

    fun startWithMode(mode: MbtiTestMode) {
        // Resets the answers to 28 neutral 3s and clears any earlier result, so the scorer always
        // gets a full list even if questions are skipped.
        updateState {
            it.copy(
                mode = mode, isLoading = true, currentIndex = 0, answers = MutableList(28) { 3 },
                isFinished = false, result = null
            )
        }
    }

    fun setAnswer(index: Int, score: Int) {
        updateState { state ->
            val newAnswers = state.answers.toMutableList()
            // Clamps the score to 1..5, so 0 becomes 1 and 7 becomes 5. An index outside the
            // answer list throws.
            newAnswers[index] = score.coerceIn(1, 5)
            state.copy(answers = newAnswers)
        }
    }

    fun nextQuestion() {
        // Stops at the last question: with 28 questions, a call at index 27 returns the state
        // unchanged.
        updateState { if (it.currentIndex < questionCount - 1) it.copy(currentIndex = it.currentIndex + 1) else it }
    }

    fun previousQuestion() {
        updateState { if (it.currentIndex > 0) it.copy(currentIndex = it.currentIndex - 1) else it }
    }

    fun clearMessage() {
        updateState { it.copy(message = null) }
    }

    fun dismissDialog() {
        updateState { it.copy(showPaywall = false) }
    }

    fun finishTest() {
        val answers = _uiState.value.answers
        // Question ids are 1-based, so the answer at position 0 is sent as id 1.
        val answerList = answers.mapIndexed { index, score -> MbtiScorer.MbtiAnswer(questionId = index + 1, score = score) }
        val result = MbtiScorer.calculate(answerList, questions)
        updateState { it.copy(isFinished = true, result = result) }
        AnalyticsTracker3.INSTANCE.trackMbtiComplete("self", result.type)
    }

    fun begin() {
        // Guard against double-tap while a test is already running
        if (_uiState.value.isAiTesting) return
        // 无 personaId → 不走 AI 测试
        if (personaId.isBlank() || personaId == "default") {
            // The message clears itself after two seconds through the coroutine below.
            updateState { it.copy(message = context.getString(R.string.mbti_persona_required)) }
            viewModelScope.launch {
                delay(2000)
                updateState { it.copy(message = null) }
            }
            return
        }

        // A null result means the feature is allowed; any non-null result is a denial.
        val creditDenied = featureCreditGate.check(
            CreditPolicy.Feature.MBTI,
            CreditPolicy.Feature.estimate(0, 0)
        )
        if (creditDenied != null) {
            // Error and Disabled denials show their own text; every other denial opens the paywall
            // instead.
            when (creditDenied) {
                is FeatureCreditResult.Error,
                is FeatureCreditResult.Disabled -> updateState {
                    it.copy(message = creditDenied.toMessage(context))
                }
                else -> updateState { it.copy(showPaywall = true) }
            }
            return
        }

        viewModelScope.launch {
            try {
                // A missing persona becomes one with empty fields, so the prompt still builds with
                // blanks.
                val persona = personaRepo.getItem(personaId) ?: Persona("", "")
                updateState { it.copy(
                    mode = MbtiTestMode.AI,
                    isLoading = true,
                    isAiTesting = true,
                    dialogText = context.getString(R.string.mbti_prep_context),
                    personaAvatarUri = persona.avatarUri,
                    personaName = persona.name,
                ) }
                val settings = settingsStore.settingsFlow.first()
                // JSON output mode is requested only when the provider and model support it, or
                // when the base URL ends with "/api/llm" (ignoring case).
                val isLocal = LlmCapabilities.supportsJsonMode(settings.llmProvider, settings.llmModel)
                    || settings.llmBaseUrl.endsWith("/api/llm", true)
                val resolved = resolveLlmConfig.complete(
                    settings,
                    temperature = 0.3,
                ).copy(responseFormat = if (isLocal) mapOf("type" to "json_object") else null)

                val contextBuilder = buildString {
                    appendLine("# Role")
                    appendLine("You are ${persona.name}. Based on the information below, complete an MBTI test as this character.")
                    appendLine()
                    appendLine("## Profile")
                    if (persona.bio.isNotBlank()) appendLine("- **Bio**: ${persona.bio}")
                    if (persona.personality.isNotBlank()) appendLine("- **Personality**: ${persona.personality}")
                    if (persona.speakingStyle.isNotBlank()) appendLine("- **Speaking Style**: ${persona.speakingStyle}")
                    if (persona.background.isNotBlank()) appendLine("- **Background**: ${persona.background}")
                    appendLine()

                    try {
                        val diaries = diaryRepo.getRecentEntries(personaId, limit = 50)
                        if (diaries.isNotEmpty()) {
                            // Keeps entries whose date string sorts at or before the first entry's
                            // date, or that parse to less than three whole days after it. For
                            // example, a gap of 2.5 days divides down to 2 and is kept, while
                            // exactly 3 days is dropped.
                            val startDate = diaries.first().date
                            // Entries within 3 days of the first one; unparsable dates are skipped
                            var earlyDiaries = diaries.filter { entry ->
                                entry.date <= startDate || try {
                                    val start = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(startDate)!!
                                    val end = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(entry.date)!!
                                    (end.time - start.time) / 86400000L < 3L
                                } catch (_: Exception) {
                                    false
                                }
                            }
                            // If fewer than ten entries pass the filter, the first ten returned
                            // are used regardless of date, so the heading's count can cover more
                            // than three days.
                            if (earlyDiaries.size < 10) earlyDiaries = diaries.take(10)
                            appendLine("## Growth Diaries (first 3 days, ${earlyDiaries.size} entries)")
                            earlyDiaries.forEach { entry -> appendLine("### ${entry.date}"); appendLine(entry.content.take(300)) }
                            appendLine()
                        }
                    } catch (e: Exception) {
                        // A diary failure only drops this section; the test carries on.
                        AppLogger.error("MbtiViewModel", "Exception ignored", e)
                    }

                    try {
                        val msgs = chatRepo.getMessagesForChat(personaId)
                        // Uses the first 40 messages as the repository returns them, each cut to
                        // 150 characters. User turns get a fixed label and all other turns get the
                        // persona's name.
                        val earliestMsgs = msgs.take(40)
                        if (earliestMsgs.isNotEmpty()) {
                            appendLine("## Earliest Conversations")
                            earliestMsgs.forEach { msg ->
                                val role = if (msg.role == MessageRole.USER) "用户" else persona.name
                                val preview = msg.content.take(150)
                                appendLine("$role：$preview")
                            }
                            appendLine()
                        }
                    } catch (e: Exception) {
                        AppLogger.error("MbtiViewModel", "Exception ignored", e)
                    }
                }

                val task = buildString {
                    appendLine("# Task")
                    appendLine("Based on the character profile above, complete a 28-question MBTI test.")
                    appendLine("For each question, choose a score from 1 to 5: 1=fully matches A, 2=leans A, 3=neutral, 4=leans B, 5=fully matches B.")
                    appendLine()
                    // Each question is listed with its id and both options, using text fetched
                    // through the context.
                    questions.forEach { q ->
                        val qText = questionText(q, context)
                        val qA = optionAText(q, context); val qB = optionBText(q, context)
                        appendLine("${q.id}. $qText"); appendLine("   A. $qA"); appendLine("   B. $qB")
                    }
                    appendLine()
                    appendLine("## Output Format")
                    appendLine("Return JSON: {\"answers\":[{\"id\":1,\"score\":3},...]} with exactly 28 entries.")
                }

                val chatMessages = listOf(
                    LlmMessage("system", contextBuilder),
                    LlmMessage("user", task),
                )
                val response = llmGateway.chat(chatMessages, resolved).content.trim()
                // Clean markdown fences
                val cleaned = response.removePrefix("```json").removePrefix("```").removeSuffix("```").trim()
                val match = try {
                    val root = JsonParser.json.parseToJsonElement(cleaned)
                    // Accepts either an object with an "answers" array or a bare array; a parse
                    // error or any other shape gives null.
                    if (root is JsonObject) root["answers"]?.jsonArray
                    else if (root is JsonArray) root
                    else null
                } catch (_: Exception) { null }
                // Fewer than 28 entries goes to the failure branch; extra entries past 28 are
                // ignored.
                if (match != null && match.size >= 28) {
                    val parsedAnswers = match.take(28).mapIndexed { i, item ->
                        val obj = item as? JsonObject
                        // Each primitive value becomes an Int when it reads as one, otherwise its
                        // string content; values that are not primitives become null.
                        val fields = obj?.entries?.associate { it.key to (it.value as? JsonPrimitive)?.let { p -> p.intOrNull ?: p.content } }
                        // A missing or unreadable id falls back to the entry's position plus one.
                        val id = when (val v = fields?.get("id")) { is Number -> v.toInt(); is String -> v.toIntOrNull() ?: i + 1; else -> i + 1 }
                        val score = when (val v = fields?.get("score")) { is Number -> v.toInt(); is String -> v.toIntOrNull(); else -> null }
                        // For example, a score of "7" parses to 7 and is clamped to 5, while a
                        // missing score counts as a neutral 3.
                        MbtiScorer.MbtiAnswer(id, score?.coerceIn(1, 5) ?: 3)
                    }
                    val mbtiResult = MbtiScorer.calculate(parsedAnswers, questions)
                    updateState { it.copy(isFinished = true, isAiTesting = false, dialogText = "", result = mbtiResult) }
                } else {
                    AppLogger.warn("MbtiVM", "AI test: failed to parse ${match?.size ?: 0} answers")
                    // On a parse failure the AI flags are cleared but no result is set, so the
                    // test stays unfinished.
                    updateState { it.copy(isAiTesting = false, dialogText = "") }
                }
            } catch (e: Exception) {
                AppLogger.error("MbtiVM", "AI test failed", e)
                updateState { it.copy(isAiTesting = false, dialogText = "") }
            }
        }
    }

    fun reset() {
        // Replaces the whole state with defaults, except that isLoading is set to false.
        updateState { MbtiUiState(isLoading = false) }
    }

    /**
     * Compare-and-set retry loop: block may run more than once if another update lands in between,
     * so it must not have side effects.
     */
    private inline fun updateState(block: (MbtiUiState) -> MbtiUiState) {
        while (true) {
            val current = _uiState.value
            if (_uiState.compareAndSet(current, block(current))) return
        }
    }
}
