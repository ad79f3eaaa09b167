/*
 * Posts a take-a-break reminder into a persona's chat as an assistant message. createReminder
 * loads the persona and asks the LLM, through generateReminderText, for one short line in the
 * persona's voice. When that yields null, it uses fixed fallback text instead. It then saves the
 * text with sendMessage and returns a ChatMessage built from the saved id. Cancellation is always
 * rethrown, while other load or save failures are logged and give null.
 */
package unnamed

import androidx.annotation.VisibleForTesting
import java.util.concurrent.CancellationException

/**
 * 使用时长关怀提醒：在指定 persona 的对话里以 AI 身份投递一条提醒休息的消息。
 */
class UsageReminder(
    private val personaRepository: PersonaRepository,
    private val chatRepository: ChatRepository,
    private val coreIdentityPromptBuilder: CoreIdentityPromptBuilder,
    private val resolveLlmConfig: LlmConfigResolver,
    private val resolveUserAlias: UserAliasResolver,
    private val llmGateway: LlmGateway
) {

    /**
     * 生成提醒文本（LLM 生成失败时使用兜底文案）并写入对话。
     * persona 加载失败或不存在、写入失败时返回 null。
     */
    suspend fun createReminder(personaId: String, totalHours: Int): ChatMessage? {
        val persona = try {
            personaRepository.getItem(personaId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.error(TAG, "load persona failed: $personaId", e)
            null
        }
        if (persona == null) return null

        // Asking with an empty userName and mapping a blank result to null means the fallback text
        // then gets no name prefix, while the prompt uses 对方.
        val alias = resolveUserAlias.resolve(persona, userName = "").takeIf { !it.isBlank() }
        val userName = alias ?: "对方"
        // Unlike the call above, this one uses resolve's default userName, and the result becomes
        // the system message in generateReminderText.
        val userMessage = coreIdentityPromptBuilder.build(
            persona = persona,
            userName = resolveUserAlias.resolve(persona),
        )
        val text = generateReminderText(userMessage, userName, totalHours)
            ?: fallbackReminderText(alias, totalHours)

        return try {
            val now = System.currentTimeMillis()
            val id = chatRepository.sendMessage(personaId, text, false, false, null, false, personaId, now)
            // The same timestamp is used for the stored message and the returned copy.
            ChatMessage(id, MessageRole.ASSISTANT, text, now, false, null, false, personaId, false, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.error(TAG, "persist reminder failed: $personaId", e)
            null
        }
    }

    /**
     * 调 LLM 以人设口吻生成提醒文本。
     * 调用失败、结果为空或超过 [MAX_REMINDER_CHARS] 个字符时返回 null。
     */
    private suspend fun generateReminderText(personaSystemPrompt: String, userName: String, totalHours: Int): String? {
        val config = resolveLlmConfig.complete(maxTokens = 128, temperature = 0.8)
        // 按 provider 查找替代模型，找不到则沿用原模型
        val requestConfig = config.copy(
            model = ModelAliases.resolve(config.provider) ?: config.model,
            purpose = TASK_TYPE,
        )

        val messages = listOf(
            LlmMessage("system", personaSystemPrompt),
            LlmMessage("user", buildSystemPrompt(userName, totalHours)),
        )
        val raw = try {
            llmGateway.chat(messages, requestConfig).content
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.error(TAG, "llm generate failed", e)
            return null
        }

        // Surrounding whitespace and straight or curly quotes are stripped before cleaning, and
        // text over 80 characters is rejected even though the prompt asks for at most 40.
        val cleaned = TextUtils.cleanText(raw.trim().trim('"', '\'', '“', '”', '‘', '’')).trim()
        return cleaned.takeIf { it.isNotBlank() && it.length <= MAX_REMINDER_CHARS }
    }

    @VisibleForTesting
    internal fun buildSystemPrompt(userName: String, totalHours: Int) = """
        [系统指令] ${userName}已连续使用本服务满 $totalHours 小时。请以你的人格和口吻，提醒 TA 注意休息（喝水/活动一下/看看窗外均可），并自然带出你是 AI 的事实（例如"虽然我只是个 AI"这种你自己的说法）。

        硬性要求：
        1. 只输出一句对话正文，不超过 40 个字
        2. 禁止任何前缀、解释、标题、引号
        3. 禁止说教，像平常对 TA 说话一样
    """.trimIndent()

    /** LLM 生成失败时的兜底文案；称呼为空时不加前缀。 */
    private fun fallbackReminderText(userName: String?, totalHours: Int): String {
        // Only 2, 4 and 6 get spelled-out numerals, so 3 gives "3个小时".
        val hourText = when (totalHours) {
            2 -> "两个小时"
            4 -> "四个小时"
            6 -> "六个小时"
            else -> "${totalHours}个小时"
        }
        // A name such as A yields the prefix "A，", while a null or blank name yields none.
        val namePrefix = userName?.takeIf { it.isNotBlank() }?.let { "${it}，" }.orEmpty()
        return "${namePrefix}你已经陪我${hourText}啦～虽然我只是个 AI，还是想唠叨一句：起来活动一下，喝口水吧。"
    }

    companion object {
        private const val TAG = "UsageReminder"
        private const val MAX_REMINDER_CHARS = 80

        /**
         * Passed as the purpose field of the LLM request config.
         */
        internal const val TASK_TYPE = "usage_reminder"
    }
}
