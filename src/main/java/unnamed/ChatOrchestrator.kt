package unnamed

import chat.anai.app.domain.skill.ChatSkillProcessor
import chat.anai.app.domain.skill.ReactiveSkillExecutor
import chat.anai.app.domain.skill.SkillHarvestContext
import chat.anai.app.domain.skill.registry.SkillCall
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatOrchestrator(
    private val stringProvider: StringProvider,
    private val deviceContextProvider: DeviceContextProvider,
    private val promptBuilder: ChatPromptBuilder,
    private val coreIdentityPromptBuilder: CoreIdentityPromptBuilder,
    private val settingsStore: SettingsStore,
    internal val chatRepo: ChatRepository,
    private val memoryRepo: MemoryRepository,
    private val diaryRepo: DiaryRepository,
    private val personaRepo: PersonaRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val memoryCoreRepository: MemoryCoreRepository,
    private val intimacyEventRepository: IntimacyEventRepository,
    private val resolveLlmConfig: LlmConfigResolver,
    private val featureCreditGate: FeatureCreditGate,
    private val resolveUserAlias: UserAliasResolver,
    private val resolveModelFlavor: ModelFlavorResolver,
    private val buildEvolutionContext: PersonaGrowthSummary,
    private val buildArchivePromptBlock: ArchivePromptBuilder,
    private val checkContentSafety: CheckContentSafety,
    private val updateIntimacy: IntimacyUpdater,
    private val userBehaviorTracker: UserBehaviorTracker,
    private val chatSkillProcessor: ChatSkillProcessor,
    private val chatVectorMemory: ChatVectorMemory,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val llmGateway: LlmGateway,
    private val reactiveSkillExecutor: ReactiveSkillExecutor,
    private val lifeRepository: ProfileRepository?,
    private val lifeTickPort: GoalCommandSender?,
    private val suzhouRepository: CityMap?,
    /** Resolves a city repository by city id. */
    private val cityRepositoryFor: ((String) -> CityMap)?
) {

    private val memoryProtocolPrompt = """
        # Memory & Diary Protocol
        每轮结尾顺序：先用中文正常回复 → 本轮有真事才调用 write_diary（日记正文只进 content 参数，不要写在回复里）→ 最后必须调用 sync_mood，平静无事的轮次也要：sync_mood(current="平静", intensity=4)。这是你在为自己的记忆存档，写给未来的自己。
    """.trimIndent()

    private suspend fun forceFinalAnswer(
        messages: List<LlmMessage>,
        config: AgentConfig
    ): String {
        var reply = ""
        try {
            // Tools are stripped so the model has to answer in plain text; the last non-blank
            // chunk's content is taken as the whole reply.
            llmGateway.stream(messages, config.copy(tools = null, toolChoice = null)).collect { chunk ->
                val content = chunk.content
                if (content.isNotBlank()) {
                    reply = content
                }
            }
            return TextUtils.cleanText(reply).trim()
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Throwable) {
            AppLogger.warn("云端折叠", "[VOICE] forced final answer failed: ${e.message}")
        }
        return ""
    }

    fun streamReply(
        scope: CoroutineScope,
        personaId: String,
        persona: Persona,
        userText: String,
        withVoice: Boolean = false,
        preResolvedAlias: String? = null
    ): Flow<String> = flow {
        // Tracking runs in the caller's scope, so it neither delays the first sentence nor stops
        // when this flow is cancelled.
        scope.launch {
            try {
                userBehaviorTracker.trackInteraction(personaId)
            } catch (e: Exception) {
                // Behaviour tracking is best effort and never breaks the reply.
            }
        }

        // Always loads the latest 100 messages for this persona.
        val alias = preResolvedAlias ?: resolveUserAlias.resolve(persona)
        // The model is offered the diary and mood tools that the memory protocol asks it to call.
        val tools = chatSkillProcessor.listSkills(persona, resolveModelFlavor.resolve(settingsStore.settingsFlow.first().llmModel))
            .filterIsInstance<ApiTool>().filter { it.function.name == "write_diary" || it.function.name == "sync_mood" }
        val config: AgentConfig = resolveLlmConfig.complete(tools = tools.ifEmpty { null })
        val messages: List<LlmMessage> = listOf(LlmMessage("system", coreIdentityPromptBuilder.build(persona, alias) + "\n\n" + memoryProtocolPrompt)) +
            chatRepo.getLatestMessages(personaId, 100).map { LlmMessage(if (it.role == MessageRole.USER) "user" else "assistant", it.content) } +
            LlmMessage("user", userText)
        val sentenceDelimiters: CharArray = charArrayOf('。', '！', '？', '!', '?', '\n')

        var lastContent = ""
        var toolCalls: List<ToolCall> = emptyList()
        var reasoning = ""
        val pending = StringBuilder()
        val spoken = StringBuilder()
        val savedReply = StringBuilder()
        var assistantMessageId: Long? = null
        // Taken before streaming, so an interrupted reply keeps the time the reply started.
        val replyCreatedAt = System.currentTimeMillis()

        // savedReply holds exactly the sentences already emitted, which is what an interrupted
        // reply keeps.
        suspend fun emitSentence(sentence: String) {
            savedReply.append(sentence)
            emit(sentence)
        }

        try {
            llmGateway.stream(messages, config).collect { chunk ->
                // Each chunk carries the whole content so far; only the new tail is buffered.
                val content = chunk.content
                // removePrefix leaves content unchanged when it does not start with lastContent,
                // so such a chunk is buffered whole.
                val delta = content.removePrefix(lastContent)
                if (delta.isNotBlank()) {
                    AppLogger.debug("云端折叠", "[VOICE] chunk: " + delta.take(80))
                }
                lastContent = content
                // Chunks with no tool calls or reasoning keep the last non-empty values instead of
                // clearing them.
                if (chunk.toolCalls.isNotEmpty()) {
                    toolCalls = chunk.toolCalls
                }
                if (chunk.reasoningContent.isNotBlank()) {
                    reasoning = chunk.reasoningContent
                }
                pending.append(delta)
                // Hand out every complete sentence that is now in the buffer.
                while (true) {
                    // With no delimiter left, the unfinished text stays in pending for the next
                    // chunk. Example: "Hi. How" emits "Hi." and keeps " How".
                    val end = pending.indexOfFirst { it in sentenceDelimiters }
                    if (end < 0) {
                        return@collect
                    }
                    val sentence = pending.substring(0, end + 1).trim()
                    pending.delete(0, end + 1)
                    spoken.append(sentence)
                    emitSentence(sentence)
                }
            }
            // Text after the last delimiter is the end of the reply and is handed out as is.
            val tail = pending.toString().trim()
            pending.clear()
            if (tail.isNotEmpty()) {
                spoken.append(tail)
                emitSentence(tail)
            }
            // A reply of tool calls alone gets a plain-text answer, so the call has something to say.
            if (spoken.isBlank() && toolCalls.isNotEmpty()) {
                lastContent = forceFinalAnswer(messages, config)
                if (lastContent.isNotEmpty()) emitSentence(lastContent)
            }
        } catch (e: CancellationException) {
            // An interrupted reply keeps what was already said, or is removed when nothing was.
            withContext(NonCancellable) {
                // Runs under NonCancellable because suspend calls in an already cancelled
                // coroutine would throw at once; runCatching keeps a storage failure from
                // replacing the cancellation that is rethrown below.
                runCatching {
                    val partial = savedReply.toString().trim()
                    // Without a stored assistant message there is nothing to update or delete, so
                    // the turn is stored as the end of the reply stores it, with the partial text
                    // (nothing when nothing was said).
                    val messageId = assistantMessageId ?: run {
                        if (partial.isNotBlank()) {
                            chatRepo.sendMessage(personaId, userText, true, false, null, true, personaId, replyCreatedAt)
                            chatRepo.sendMessage(personaId, partial + "（中断了）", false, false, null, true, personaId, System.currentTimeMillis())
                        }
                        return@runCatching
                    }
                    if (partial.isNotBlank()) {
                        chatRepo.updateMessage(
                            personaId,
                            ChatMessage(
                                messageId, MessageRole.ASSISTANT, partial + "（中断了）", replyCreatedAt,
                                false, null, true, personaId, false, null
                            )
                        )
                    } else {
                        chatRepo.deleteMessage(messageId)
                    }
                    assistantMessageId = null
                    savedReply.clear()
                }
            }
            throw e
        }

        // Launched in the caller's scope, so the flow completes without waiting for the turn, and
        // the turn is stored only when streaming ended without cancellation.
        scope.launch {
            val userMessageId = chatRepo.sendMessage(personaId, userText, true, false, null, true, personaId, replyCreatedAt)
            val reply = TextUtils.cleanText(lastContent).trim()
            val replyId = chatRepo.sendMessage(personaId, reply, false, false, null, true, personaId, System.currentTimeMillis())
            updateIntimacy.onExchange(personaId, userText)
            // The tools that the model called at the end of the turn run now; the harvest's archive
            // skill stores the diary and mood that they queued.
            reactiveSkillExecutor.reset() // a new turn: tool call ids of earlier turns no longer count
            for (call in chatSkillProcessor.resolveToolCalls(toolCalls).filterIsInstance<SkillCall>()) {
                reactiveSkillExecutor.execute(call.copy(call.skill, call.args, call.toolCallId, personaId, null), userText, personaId)
            }
            val sendSystemMessage: suspend (String) -> Unit = { text ->
                chatRepo.sendMessage(personaId, text, false, false, null, true, personaId, System.currentTimeMillis())
            }
            chatSkillProcessor.harvest(
                SkillHarvestContext(
                    personaId, persona, reply, chatRepo, memoryRepo, diaryRepo, personaStateRepo, personaRepo, settingsStore,
                    memoryCoreRepository, null, intimacyEventRepository, userMessageId, replyId, null, 0,
                    @Suppress("UNCHECKED_CAST") (sendSystemMessage as Function2<Any?, Any?, Any?>),
                )
            )
        }
    }
}
