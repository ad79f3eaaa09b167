/*
 * Runs one chat turn in send and the follow-up learning in harvestInBackground. send stores the
 * user message first, builds a message list of system prompt, recent history and the user's turn,
 * then streams up to MAX_TOOL_ROUNDS replies, feeding each round's tool outputs back into that
 * list. StreamChunkCollector receives per-round flag holders and ends a stream by throwing
 * StopException, which send catches and reads through those flags. The screen's SendResult carries
 * the ids, recalled memories, tool calls and config that harvestInBackground later needs, so it is
 * meant to run after a successful send.
 */
package unnamed

import chat.anai.app.domain.skill.ChatSkillProcessor
import chat.anai.app.domain.skill.ReactiveSkillExecutor
import chat.anai.app.domain.skill.SkillHarvestContext
import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.sdk.PromptLayer
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * One chat turn with a persona (AppModule's ChatUseCase): checks the user's text, reads the
 * attachments, stores the message, builds the prompt from the persona, skills and memories,
 * streams the reply through the gateway, runs the tools the model calls and stores the reply.
 * [harvestInBackground] then lets the passive skills, memory and intimacy learn from the turn.
 */
class SendMessagePipeline(
    internal val stringProvider: StringProvider,
    private val deviceContextProvider: DeviceContextProvider,
    private val imageFileEncoder: ImageFileEncoder,
    internal val ocrReader: ImageTextExtractor,
    private val promptBuilder: ChatPromptBuilder,
    private val coreIdentityPromptBuilder: CoreIdentityPromptBuilder,
    internal val chatRepo: ChatRepository,
    private val personaRepo: PersonaRepository,
    private val diaryRepo: DiaryRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val memoryCoreRepository: MemoryCoreRepository,
    private val memoryRepo: MemoryRepository,
    private val intimacyEventRepository: IntimacyEventRepository,
    private val settingsStore: SettingsStore,
    private val resolveLlmConfig: LlmConfigResolver,
    private val resolveUserAlias: UserAliasResolver,
    private val featureCreditGate: FeatureCreditGate,
    internal val formatChatDisplayText: FormatChatDisplayText,
    private val updateIntimacy: IntimacyUpdater,
    private val reactiveSkillExecutor: ReactiveSkillExecutor,
    private val resolveModelFlavor: ModelFlavorResolver,
    private val isVisionModel: ModelCapabilities,
    private val buildArchivePromptBlock: ArchivePromptBuilder,
    private val buildEvolutionContext: PersonaGrowthSummary,
    private val checkContentSafety: CheckContentSafety,
    internal val keywordSafetyScanner: KeywordSafetyScanner,
    private val unsafeContentRewriter: UnsafeContentRewriter,
    private val chatSkillProcessor: ChatSkillProcessor,
    internal val vectorMemory: ChatVectorMemory,
    private val networkErrorClassifier: NetworkErrorClassifier,
    internal val describer: VisionImageDescriber,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val llmGateway: LlmGateway,
    private val relationshipCommitUseCase: MemoryWriter?,
    private val lifeRepository: ProfileRepository?,
    private val lifeTickPort: GoalCommandSender?,
    private val suzhouRepository: CityMap?,
    private val cityRepositoryFor: ((String) -> CityMap)?,
    private val weatherPort: WeatherPort?,
    private val cityEventPort: CityEventPort?,
) {
    internal val lifeSecretary = LifeSecretary(llmGateway)
    // A getter over the constructor value, so it is null whenever no MemoryWriter was given.
    internal val memoryWriter get() = relationshipCommitUseCase

    // Every failure comes back as a SendResult with isSuccess false; only coroutine cancellation
    // escapes as an exception.
    suspend fun send(request: SendRequest): SendResult {
        val personaId = request.personaId
        // The persona in the request wins; only without one is it loaded, and if neither exists
        // nothing is stored.
        val persona = request.persona ?: personaRepo.getItem(personaId)
            ?: return SendResult(false, errorMessage = stringProvider.getString("chat_persona_not_found"))
        // Blank text skips the check and counts as Success.
        val safety = if (request.text.isBlank()) SafetyResult.Success
        else checkContentSafety(request.text, request.safetyIntensity)
        // Only ReviewRejected stops the send; any other result goes on and is returned as
        // safetyResult on success.
        if (safety is SafetyResult.ReviewRejected) {
            return SendResult(false, errorMessage = stringProvider.getString("chat_content_rejected"), safetyResult = safety)
        }
        return try {
            // A document is read only when a uri is given; a missing file name is passed as an
            // empty string.
            val fileText = request.fileUri?.let { deviceContextProvider.documentText(it, request.fileName ?: "") }
            val now = System.currentTimeMillis()
            // Stored before the model is asked, so the user's message stays even when the reply
            // fails; its id also keeps it out of the history below.
            val userId = chatRepo.sendMessage(personaId, request.text, true, false, null, false, personaId, now)
            request.onMessageShipped(ChatMessage(userId, MessageRole.USER, request.text, now, false, null, false, personaId, false, fileText))

            reactiveSkillExecutor.reset() // a new turn: tool call ids of earlier turns no longer count
            val alias = resolveUserAlias.resolve(persona)
            // The user's text is saved to core memory before the prompt is built.
            chatSkillProcessor.saveMemory(personaId, memoryCoreRepository, request.text, alias)
            val flavor = resolveModelFlavor.resolve(request.settings.llmModel)
            // Only ApiTool entries are offered to the model as tools.
            val tools = chatSkillProcessor.listSkills(persona, flavor).filterIsInstance<ApiTool>()
            // A failing recall counts as no recall rather than failing the turn.
            val recalled = runCatching { vectorMemory.search(personaId, request.text) }.getOrDefault(emptyList())
            // System prompt order: core identity, the CORE skill layer, recalled memories, then
            // the request's recall context; blank parts are dropped and the rest joined by blank
            // lines.
            val system = buildList {
                add(coreIdentityPromptBuilder.build(persona, alias))
                chatSkillProcessor.buildSkillPrompt(persona, alias, flavor, PromptLayer.CORE)?.let(::add)
                if (recalled.isNotEmpty()) add(vectorMemory.formatRecall(recalled, alias, persona.name))
                request.recallContext?.let(::add)
            }.filter { it.isNotBlank() }.joinToString("\n\n")
            // An empty tool list is passed as null, so the config carries no tools.
            val config = resolveLlmConfig.complete(settings = request.settings, tools = tools.ifEmpty { null })
            // The just-stored user message is filtered out because it is added at the end by
            // userTurn with its attachments; with a limit of 30 this leaves 29 earlier messages
            // when it is among the newest 30.
            val history = chatRepo.getLatestMessages(personaId, HISTORY_LIMIT).filter { it.id != userId }
            val messages = mutableListOf(LlmMessage("system", system))
            history.forEach { messages += LlmMessage(if (it.role == MessageRole.USER) "user" else "assistant", it.content) }
            messages += LlmMessage("user", userTurn(request, fileText))

            // Gathers the tool calls of every round for the SendResult.
            val toolCalls = mutableListOf<ToolCall>()
            var reply = ""
            // What StreamChunkCollector hands the screen: the reply so far (throttled), the turn's
            // intensity for its streaming check, and the user's stop.
            val streamRequest = SendMessageRequest(
                personaId, persona, request.text, null, request.images, fileText, request.fileName, request.settings,
                request.recallContext, request.safetyIntensity, request.scope,
                { text: String -> request.onReplyReceived(formatChatDisplayText.format(text)) }, NoOpBooleanCallback.INSTANCE,
                request.onMessageShipped, NoOpSystemMessageCallback.INSTANCE, request.shouldStop,
            )
            // Each round streams one reply; a round whose reply asks for tools appends the
            // assistant message and tool outputs and goes again. Example: tools in all four rounds
            // end the loop with round 3's content as the reply.
            for (round in 0 until MAX_TOOL_ROUNDS) {
                // Fresh holders each round, set by StreamChunkCollector: stopped by the user,
                // rejected by the streaming check, and the final response.
                val stopped = Ref.BooleanRef()
                val rejected = Ref.BooleanRef()
                val last = Ref.ObjectRef<LlmResponse?>()
                // Its sink logs only the last 80 characters of each emitted text at debug level.
                val chunks = ChunkPipeline { text -> AppLogger.debug("云端折叠", "chunk: " + text.takeLast(80)) }
                try {
                    // StopException thrown from the collector ends the stream early; it is caught
                    // here and the flags tell why.
                    llmGateway.stream(messages, config).collect(
                        StreamChunkCollector(streamRequest, stopped, Ref.BooleanRef(), WallClock.now(), rejected, this, Ref.LongRef(), last, chunks)
                    )
                } catch (e: StopException) {
                    AppLogger.info("SendMessagePipeline", "reply ended early: stopped=${stopped.element} rejected=${rejected.element}")
                }
                // No final response means the stream gave nothing usable; the loop ends with the
                // previous round's reply, or an empty one.
                val response = last.element ?: break
                reply = response.content
                // Updates that the throttle held back: the screen ends on the whole reply.
                if (!rejected.element) request.onReplyReceived(formatChatDisplayText.format(reply))
                // Stop, rejection or a reply without tool calls all end the turn.
                if (stopped.element || rejected.element || response.toolCalls.isEmpty()) break
                toolCalls += response.toolCalls
                // The assistant message with its tool calls must come before the tool outputs that
                // answer them.
                messages += LlmMessage("assistant", response.content, toolCalls = response.toolCalls)
                // Only resolutions that are SkillCall are run; any other kind is dropped.
                for (call in chatSkillProcessor.resolveToolCalls(response.toolCalls).filterIsInstance<SkillCall>()) {
                    val output = try {
                        // The call is copied with this persona's id before it runs.
                        reactiveSkillExecutor.execute(call.copy(call.skill, call.args, call.toolCallId, personaId, null), request.text, personaId)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the turn stops, while other tool errors
                        // become the tool's output text.
                        throw e
                    } catch (e: Exception) {
                        "error: ${e.message}"
                    }
                    // The call id lets the model match this output to its request in the next
                    // round.
                    messages += LlmMessage("tool", output, toolCallId = call.toolCallId)
                }
            }
            var display = formatChatDisplayText.format(reply)
            // A non-null scan result is a keyword hit; the reply is then rewritten, and a failed
            // rewrite fails the turn with the user message kept and no reply stored.
            if (keywordSafetyScanner.scan(display, request.safetyIntensity) != null) {
                display = unsafeContentRewriter.rewrite(display, request.safetyIntensity, config)
                    ?: return SendResult(false, userMessageId = userId, errorMessage = stringProvider.getString("chat_content_rejected"))
            }
            // An empty reply stores nothing and charges nothing.
            if (display.isBlank()) return SendResult(false, userMessageId = userId, errorMessage = stringProvider.getString("chat_empty_reply"))
            val replyId = chatRepo.sendMessage(personaId, display, false, false, null, false, personaId, System.currentTimeMillis())
            // Credits are charged only after the reply is stored, estimated from the user's text
            // length and image count.
            featureCreditGate.charge(CreditPolicy.Feature.CHAT, CreditPolicy.Feature.estimate(request.text.length, request.images.size), "chat")
            // A missing port or a failing load gives no life events.
            val lifeEvents = runCatching { lifeTickPort?.loadItems(personaId) }.getOrNull() ?: emptyList()
            SendResult(
                true, userId, replyId, display, safetyResult = safety, lifeEvents = lifeEvents,
                recalledMemories = recalled.map { it.toString() }, toolCalls = toolCalls, llmConfig = config,
            )
        } catch (e: CancellationException) {
            // Rethrown so the caller's coroutine cancellation is not turned into an error result.
            throw e
        } catch (e: Exception) {
            AppLogger.error("SendMessagePipeline", "send failed", e)
            // The error message comes from the classifier, not the raw exception text.
            SendResult(false, errorMessage = networkErrorClassifier.classify(e))
        }
    }

    /** The user's turn as the model reads it: the text, the attached document, and what the images show. */
    private suspend fun userTurn(request: SendRequest, fileText: String?): String = coroutineScope {
        val images = request.images.map { it.base64 }
        // The image callbacks fire only when images are attached.
        if (images.isNotEmpty()) request.onSingleImageGenerating()
        // Both batches run inside this coroutineScope, so userTurn returns only after both finish;
        // descriptions come before OCR text in the joined list.
        val seen = ImageDescriptionBatch(this@SendMessagePipeline, images, IMAGE_PROMPT).run(this) +
            ImageOcrBatch(this@SendMessagePipeline, images).run(this)
        if (images.isNotEmpty()) request.onSingleImageDone()
        // Text first, then the document under a header with its file name, then each image piece
        // appended as is.
        buildString {
            append(request.text)
            if (fileText != null) append("\n\n[附件 ${request.fileName ?: ""}]\n").append(fileText)
            seen.forEach(::append)
        }
    }

    /** Runs the passive skills (memory, intimacy, diary…) on the finished turn, without holding up the chat. */
    fun harvestInBackground(
        request: SendRequest,
        userMessageId: Long,
        replyId: Long,
        recalledMemories: List<String>,
        toolCalls: List<ToolCall>,
        llmConfig: AgentConfig?,
    ) {
        // Launched in the request's scope, so send's caller does not wait for any of it.
        request.scope.launch {
            MessageIndexJob(this@SendMessagePipeline, System.currentTimeMillis(), request.personaId, request.text, userMessageId).run()
            // A failing intimacy update is logged and the harvest still runs.
            runCatching { updateIntimacy.onExchange(request.personaId, request.text) }
                .onFailure { AppLogger.error("SendMessagePipeline", "intimacy update failed", it) }
            // Text the skills send is stored as a non-user message of the persona.
            val sendSystemMessage: suspend (String) -> Unit = { text ->
                chatRepo.sendMessage(request.personaId, text, false, false, null, false, request.personaId, System.currentTimeMillis())
            }
            // The reply is read back as the persona's newest stored message; empty when there is
            // none or the read fails.
            val reply = runCatching { chatRepo.getLatestMessages(request.personaId, 1).lastOrNull()?.content }.getOrNull() ?: ""
            runCatching {
                // A suspend lambda of one parameter compiles to a Function2 that also takes the
                // continuation, which is why the cast holds.
                chatSkillProcessor.harvest(
                    SkillHarvestContext(
                        request.personaId, request.persona, reply, chatRepo, memoryRepo, diaryRepo, personaStateRepo,
                        personaRepo, settingsStore, memoryCoreRepository, relationshipCommitUseCase, intimacyEventRepository,
                        userMessageId, replyId, null, 0, @Suppress("UNCHECKED_CAST") (sendSystemMessage as Function2<Any?, Any?, Any?>),
                    )
                )
            }.onFailure { AppLogger.error("SendMessagePipeline", "harvest failed", it) }
            // The relation proposal runs only when both a config and a GoalCommandSender are
            // present.
            if (llmConfig != null && lifeTickPort != null) RelationProposalJob(this@SendMessagePipeline, kotlin.jvm.internal.Ref.ObjectRef<Any>().apply { element = reply }, request.personaId, request.text, request.persona?.name ?: "", resolveUserAlias.resolve(request.persona), llmConfig, lifeTickPort, voiceGenderFromVibe(request.persona?.vibe ?: "")).run()
        }
    }

    /** Thrown by the stream collectors to end a reply: the user stopped it, or its streaming check rejected it. */
    class StopException : Exception()

    /** Where a streamed reply goes chunk by chunk: the text so far, and the sink each chunk is emitted to. */
    class ChunkPipeline(private val sink: FlowCollector<String>) {
        var text = ""
            private set

        /**
         * Replaces the text rather than appending, so callers pass the whole text so far.
         */
        fun push(content: String) {
            text = content
        }

        fun sink(): FlowCollector<String> = sink
    }

    companion object {
        /** Adds a streamed piece to the text so far and returns the whole. */
        fun accumulate(accumulated: Ref.ObjectRef<String>, chunk: String): String {
            // A null element counts as empty. Example: "ab" then chunk "c" gives "abc".
            accumulated.element = (accumulated.element ?: "") + chunk
            return accumulated.element
        }

        /**
         * Number of newest stored messages loaded as history.
         */
        private const val HISTORY_LIMIT = 30
        /**
         * Upper bound on streaming rounds per turn, including rounds that run tools.
         */
        private const val MAX_TOOL_ROUNDS = 4
        /**
         * Asks the model for a one- or two-sentence Chinese description of each image.
         */
        private const val IMAGE_PROMPT = "用一两句中文描述这张图片的内容"
    }
}
