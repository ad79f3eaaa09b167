/*
 * Runs the chat screen for one persona. It keeps the message list, draft, attachments, search tags
 * and reply progress in state flows, and merges them into one ChatUiState for the screen. The init
 * blocks load the newest page of messages, mark background messages read, load the safety
 * thresholds, and start collectors for the persona, the settings and the persona's generation
 * stream. sendMessage snapshots the draft and attachments, takes a per-persona send lock on
 * generationBus, checks credit, and hands a SendRequest to the send pipeline; handleSendResult
 * then appends the reply and any extra messages. Settings are read through a ten-second cache that
 * the settings collector also refreshes. Voice calls take a separate path, guarded by an atomic
 * flag, that reloads the list when it fails.
 */
package unnamed

import androidx.lifecycle.ViewModel
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import chat.anai.app.platform.ImageUtils
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FeatureCreditGate.FeatureCreditResult

/**
 * Most dependencies are only handed on to collaborators. Work launched in viewModelScope stops
 * when the model is cleared, but the text send itself runs in AppScope.scope.
 */
class ChatViewModel(
    private val context: Context,
    private val authTokenProvider: AuthTokenProvider,
    private val chatRepo: ChatRepository,
    private val memoryRepo: MemoryRepository,
    private val personaRepo: PersonaRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val settingsStore: SettingsStore,
    private val memoryCoreRepository: MemoryCoreRepository,
    private val intimacyEventRepository: IntimacyEventRepository,
    private val lifeHolder: DailyPlanner,
    private val userBehaviorRepository: UserBehaviorRepository,
    private val timelineRepository: TimelineRepository,
    private val llmGateway: LlmGateway,
    private val resolveLlmConfig: ResolveLlmConfig,
    private val resolveUserAlias: UserAliasResolver,
    private val resolveModelFlavor: ModelFlavorResolver,
    internal val isVisionModel: ModelCapabilities,
    private val buildArchivePromptBlock: ArchivePromptBuilder,
    private val featureCreditGate: FeatureCreditGate,
    private val checkEnoughCredit: CreditGate,
    private val checkContentSafety: CheckContentSafety,
    internal val registerPersonaSkills: AgentWorkflowLauncher,
    internal val registerChatSkills: ChatSkillRegistrar,
    private val searchMessagesUseCase: RecallContextBuilder,
    private val usageReminderGenerator: UsageReminder,
    private val updateIntimacy: IntimacyUpdater,
    private val voiceCallSendUseCase: ChatOrchestrator,
    private val buildEvolutionContext: PersonaGrowthSummary,
    private val formatChatDisplayText: FormatChatDisplayText,
    private val secondaryRewriter: SecondaryRewriter,
    private val accountHub: AccountHub,
    private val sendMessagePipeline: SendMessagePipeline,
    private val authManager: AuthManager,
    private val relationshipCommitUseCase: MemoryWriter,
    private val relationshipConfirmationRepository: CreditLocalService,
    private val generationBus: PersonaStreamManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** The application context (the chat's persona availability check reads it). */
    val appContext: Context get() = context

    // PAGE_SIZE is both the page length asked of the repository and the size at which a page
    // counts as full. MAX_PENDING_IMAGES caps attachments. MAX_INPUT_LENGTH applies to the trimmed
    // draft, counted in characters.
    companion object {
        private const val PAGE_SIZE = 50
        private const val MAX_PENDING_IMAGES = 4
        private const val MAX_INPUT_LENGTH = 32768
    }

    // Read once from the saved state under the key personaId. When the key is absent, every
    // repository call below receives an empty id.
    internal val personaId: String = savedStateHandle.get<String>("personaId") ?: ""
    // Used only as the DraftStore key, so the draft is saved and restored per persona.
    internal val personaKey: String = "$personaId"

    // Holds ZERO until the first init block has loaded the three thresholds. A send made before
    // that load finishes carries ZERO in its request.
    @Volatile
    var safetyIntensity: SafetyIntensity = SafetyIntensity.ZERO

    // 设置缓存（10 秒内复用）
    @Volatile
    private var cachedProfile: AppSettings? = null

    // Time in milliseconds when cachedProfile was stored. fetchProfile reuses the cached value
    // while less than 10000 ms have passed. Both fields are volatile because the settings
    // collector and fetchProfile write them from different coroutines.
    @Volatile
    private var cachedProfileAt: Long = 0L

    // Set to true by every send that gets past the per-persona lock. This class never sets it back
    // to false.
    internal var hasSentMessage: Boolean = false

    // 用户交互行为追踪器
    private val interactionTracker = UserBehaviorTracker(chatRepo, userBehaviorRepository)

    // The two launches are independent, so a failure to mark messages read does not stop the
    // safety thresholds from loading. Each catch rethrows cancellation, so a cancelled job ends
    // instead of being logged as an error.
    init {
        // 用户进入聊天时，顺带清掉该人格的后台未读消息
        viewModelScope.launch {
            try {
                chatRepo.markProactiveRead(personaId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("ChatViewModel", "Failed to mark proactive messages as read", e)
            }
        }
        // 初始化安全强度
        viewModelScope.launch {
            try {
                // May return the cached settings rather than reading the store again.
                val settings = fetchProfile()
                safetyIntensity = SafetyIntensity(settings.safetyPornThreshold, settings.safetyPoliticThreshold, settings.safetyViolenceThreshold)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("ChatViewModel", "Failed to load safety intensity settings", e)
            }
        }
        refreshPendingConfirmations()
    }

    // Kept oldest first: loadOlderMessages prepends pages, and sends and reminders append to the
    // end.
    internal val _messages = MutableStateFlow<List<ChatMessage>>(emptyList())
    val messages: StateFlow<List<ChatMessage>> = _messages.asStateFlow()

    internal val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // 草稿从 DraftStore 恢复
    private val _inputText = MutableStateFlow(DraftStore.load(personaKey))
    val inputText: StateFlow<String> = _inputText.asStateFlow()

    internal val _pendingImages = MutableStateFlow<List<PendingImage>>(emptyList())
    val pendingImages: StateFlow<List<PendingImage>> = _pendingImages.asStateFlow()

    internal val _pendingFileUri = MutableStateFlow<String?>(null)
    val pendingFileUri: StateFlow<String?> = _pendingFileUri.asStateFlow()

    internal val _pendingFileName = MutableStateFlow<String?>(null)
    val pendingFileName: StateFlow<String?> = _pendingFileName.asStateFlow()

    // Exposed to the screen only through the combined UI state below.
    private val _isStreaming = MutableStateFlow(false)
    val isStreaming: StateFlow<Boolean> = _isStreaming.asStateFlow()

    // 最近一次用户活动时间
    private val lastLiveEdit2dAt = AtomicLong(System.currentTimeMillis())

    // Set by handleSendResult when the pipeline reports exhausted credit. Nothing in this class
    // clears it.
    private val _creditExhausted = MutableStateFlow(false)
    val creditExhausted: StateFlow<Boolean> = _creditExhausted.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    internal val _streamingText = MutableStateFlow("")
    val streamingText: StateFlow<String> = _streamingText.asStateFlow()

    private val _thinkingText = MutableStateFlow("")
    val thinkingText: StateFlow<String> = _thinkingText.asStateFlow()

    private val _toolStatusText = MutableStateFlow("")
    val toolStatusText: StateFlow<String> = _toolStatusText.asStateFlow()

    private val _pendingReplyText = MutableStateFlow("")
    val pendingReplyText: StateFlow<String> = _pendingReplyText.asStateFlow()

    internal val _backgroundFile = MutableStateFlow("")
    val backgroundPath: StateFlow<String> = _backgroundFile.asStateFlow()

    // Filled by the persona collector, and replaced in sendMessage by a fresh copy from the
    // repository whenever one exists.
    internal val _persona = MutableStateFlow<Persona?>(null)

    // What SessionCollector and StatusCollector take from the persona and the settings for the screen:
    // her name and avatar, her Live2D model (the screen's room wallpaper keys on it), the user's avatar,
    // and whether the chosen model reads images.
    internal val _characterName = MutableStateFlow("")
    internal val _avatarPath = MutableStateFlow("")
    internal val _live2dModelKey = MutableStateFlow("")
    internal val _userAvatarPath = MutableStateFlow("")
    internal val _supportsImages = MutableStateFlow(false)

    internal val _composerHint = MutableStateFlow("")
    val composerHint: StateFlow<String> = _composerHint.asStateFlow()

    private val _isGeneratingImage = MutableStateFlow(false)
    val isGeneratingImage: StateFlow<Boolean> = _isGeneratingImage.asStateFlow()

    internal val _searchResults = MutableStateFlow<List<ChatMessage>>(emptyList())
    val searchResults: StateFlow<List<ChatMessage>> = _searchResults.asStateFlow()

    private val _isSettingsLoading = MutableStateFlow(false)
    val isSettingsLoading: StateFlow<Boolean> = _isSettingsLoading.asStateFlow()

    internal val _tags = MutableStateFlow<List<String>>(emptyList())
    val tags: StateFlow<List<String>> = _tags.asStateFlow()

    // 搜索得到的回忆上下文
    private val _recall = MutableStateFlow<String?>(null)
    // Passed as the previous context to the next tag search and included in every SendRequest. It
    // is cleared together with the search results.
    private val recall: StateFlow<String?> = _recall.asStateFlow()

    private val _isLoadingOlder = MutableStateFlow(false)
    val isLoadingHistory: StateFlow<Boolean> = _isLoadingOlder.asStateFlow()

    // Starts true, so paging is allowed before the first load. loadOlderMessages still returns
    // early while the list is empty.
    private val _hasMoreMessages = MutableStateFlow(true)
    val hasMoreHistory: StateFlow<Boolean> = _hasMoreMessages.asStateFlow()

    // Written only by updateStatusLine and read only through the combine below.
    private val _statusLine = MutableStateFlow("")

    // StateCollector writes the combined flows here, and dismissQuickReplies also edits this state
    // directly.
    internal val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    // A shared flow that starts as null, runs while it has subscribers, and stops 5000 ms after
    // the last one leaves.
    private val personaState: StateFlow<PersonaState?> =
        personaStateRepo.observePersonaState(personaId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    private val _pendingConfirmations = MutableStateFlow<List<CreditModel>>(emptyList())
    private val pendingConfirmations: StateFlow<List<CreditModel>> = _pendingConfirmations.asStateFlow()

    private val _usageReminder = MutableStateFlow<ReadyState>(ReadyState.Idle)
    private val usageReminder: StateFlow<ReadyState> = _usageReminder.asStateFlow()

    // Runs after the flows declared above exist. The first page of messages is requested before
    // any collector starts.
    init {
        loadInitialMessages()
        // A reply streaming for this persona (also one begun before the chat was opened): its text and
        // streaming flag, and the leftovers cleared once it is done.
        viewModelScope.launch {
            // collectLatest cancels the handler still running for an older emission as soon as a
            // newer one arrives.
            generationBus.observePersonaState(personaId).collectLatest(SendMessageJob(this@ChatViewModel, this))
        }
        viewModelScope.launch {
            // One SessionCollector, with one mutable boolean holder shared across all emissions,
            // handles every persona update in this collection.
            val session = SessionCollector(this@ChatViewModel, kotlin.jvm.internal.Ref.BooleanRef())
            // A persona that turns null after one was already held raises closeRequested. A null
            // on the first emission does not.
            personaRepo.observeItem(personaId).collect { persona ->
                if (persona == null && _persona.value != null) _closeRequested.value = true
                session.emit(persona)
                // Called again after every persona emission, not only the first.
                loadTitleJob(this@ChatViewModel)
            }
        }
        viewModelScope.launch {
            // Each emitted settings value refreshes the cache, so fetchProfile sees changes at
            // once instead of after the ten-second window. A new StatusCollector handles each
            // emission.
            settingsStore.settingsFlow.collect { settings ->
                cachedProfile = settings
                cachedProfileAt = System.currentTimeMillis()
                StatusCollector(this@ChatViewModel).emit(settings)
            }
        }
        // 汇总各状态为 UiState
        viewModelScope.launch {
            // The fifteen screen flows are first folded into one state by combineChatUiState. Four
            // persona flows are then laid over that state, and the model key fills characterId.
            // Any change in any of the flows produces a new ChatUiState.
            combine(
                combineChatUiState(
                    arrayOf<kotlinx.coroutines.flow.Flow<Any?>>(
                        pendingImages, pendingFileUri, pendingFileName, isStreaming, creditExhausted,
                        error, streamingText, thinkingText, pendingReplyText, backgroundPath,
                        searchResults, isSettingsLoading, tags, _statusLine, toolStatusText
                    )
                ),
                _live2dModelKey, _characterName, _avatarPath, _userAvatarPath,
            ) { state, modelKey, name, avatar, userAvatar ->
                state.copy(characterId = modelKey, characterName = name, avatarPath = avatar, userAvatarPath = userAvatar)
            }.collect(StateCollector(this@ChatViewModel))
        }
    }

    private val paywallGuard = AtomicBoolean(false)
    private val _showPaywall = MutableStateFlow(false)
    val showPaywall: StateFlow<Boolean> = _showPaywall.asStateFlow()

    private val awaitingReplyGuard = AtomicBoolean(false)
    private val _isAwaitingReply = MutableStateFlow(false)
    val isAwaitingReply: StateFlow<Boolean> = _isAwaitingReply.asStateFlow()

    // Acts as the one-at-a-time gate for voiceCallSend. voiceCallSend's finally block and
    // cancelVoiceCall release it.
    private val isVoiceCallRunning = AtomicBoolean(false)

    // Holds the Job of the coroutine currently inside voiceCallSend, so cancelVoiceCall can cancel
    // it from outside. It is null when no call is active.
    @Volatile
    private var voiceCallJobRef: Job? = null

    // Created on first use, so the client exists only once runAuxiliaryPrompt or another caller
    // needs it.
    val auxiliaryLlm: AuxiliaryLlmClient by lazy { AuxiliaryLlmClient(llmGateway) }

    // Time of the last call that tryAcquireThrottle let through. Denied calls leave it unchanged.
    @Volatile
    private var lastActionTimestamp: Long = 0L
    private val throttleIntervalMs = 1500L

    override fun onCleared() {
        super.onCleared()
    }

    fun setInputText(text: String) {
        // Goes through persistDraft, so each keystroke updates both the flow and the stored draft.
        persistDraft(text)
    }

    fun quoteInput(content: String) {
        // The quote goes above the existing draft. With draft "ok" and content "hi", the draft
        // becomes "> hi", a blank line, then "ok".
        persistDraft("> $content\n\n${_inputText.value}")
    }

    // The single place that writes the draft. The state flow and DraftStore change together, so a
    // reopened chat restores the latest text.
    internal fun persistDraft(newText: String) {
        _inputText.value = newText
        DraftStore.save(personaKey, newText)
    }

    fun stopGeneration() {
        AppLogger.info("", "stopGeneration requested for $personaId")
        // Only raises a flag on the bus. The running send reads it through its shouldStop
        // callback, so stopping takes effect when the pipeline next checks.
        generationBus.markCancelRequested(personaId)
    }

    // Stores the activity time. When the schedule returns a milestone for that time, the milestone
    // number is passed on as the reminder count.
    fun recordUserActivity() {
        val triggerTime = System.currentTimeMillis()
        lastLiveEdit2dAt.set(triggerTime)
        val trigger = UsageReminderSchedule.milestoneAt(triggerTime)
        if (trigger != null) {
            sendUsageReminder(trigger)
        }
    }

    /**
     * 节流入口：距离上次放行超过冷却时长时更新时间戳并返回 true，否则返回 false。
     */
    fun tryAcquireThrottle(): Boolean {
        // The clock is read before taking the lock, and the comparison and update run under the
        // lock. For example, with a grant at 10000 ms, a call at 11000 gets false (1000 < 1500). A
        // call at 11500 gets true and moves the timestamp to 11500.
        val now = System.currentTimeMillis()
        synchronized(this) {
            if (now - lastActionTimestamp >= throttleIntervalMs) {
                lastActionTimestamp = now
                return true
            }
        }
        return false
    }

    /** 清除错误信息 */
    fun clearError() {
        _error.value = null
    }

    /** 清空已选择的本地图片列表 */
    fun clearImages() {
        _pendingImages.value = emptyList()
    }

    /** 清除已选文件的临时状态（uri + displayName） */
    fun clearPendingFile() {
        _pendingFileUri.value = null
        _pendingFileName.value = null
    }

    fun setPendingFile(uri: String?, name: String?) {
        _pendingFileUri.value = uri
        _pendingFileName.value = name
    }

    /** 清除所有标签及搜索结果 */
    fun clearTags() {
        _tags.value = emptyList()
        clearSearchResults()
    }

    /** 清除搜索结果与回忆上下文 */
    fun clearSearchResults() {
        _searchResults.value = emptyList()
        _recall.value = null
    }

    fun hidePaywall() {
        _showPaywall.value = false
    }

    fun showPaywall() {
        _showPaywall.value = true
    }

    fun clearAwaitingReply() {
        _isAwaitingReply.value = false
    }

    /** 取消语音通话的发送任务；无进行中的任务时直接释放占用标记 */
    fun cancelVoiceCall() {
        // The field is copied to a local because voiceCallSend's finally block may set it to null
        // at the same moment. Cancelling the job lets that finally block release the flag. With no
        // live job, the flag is released here directly.
        val j = voiceCallJobRef
        if (j != null && j.isActive) {
            j.cancel()
        } else {
            isVoiceCallRunning.set(false)
        }
    }

    /** 删除本地图片 */
    fun removePendingImage(index: Int) {
        val current = _pendingImages.value
        // An index outside the list removes nothing and leaves the list unchanged.
        _pendingImages.value = current.filterIndexed { i, _ -> i != index }
    }

    /** 添加本地图片，超过上限时返回 false */
    fun addPendingImage(image: PendingImage): Boolean {
        var added = false
        // The size check and the append happen together inside update, so concurrent adds cannot
        // push the list past four images.
        _pendingImages.update { current ->
            if (current.size < MAX_PENDING_IMAGES) {
                added = true
                current + image
            } else {
                current
            }
        }
        return added
    }

    /** 添加标签并重新搜索 */
    fun addTag(tag: String) {
        // Input is trimmed first. Blank tags and tags already present are ignored, and otherwise
        // the search runs again with the whole tag list.
        val t = tag.trim()
        if (t.isNotBlank() && !_tags.value.contains(t)) {
            _tags.value = _tags.value + t
            searchMessages(_tags.value)
        }
    }

    /** 移除标签；没有剩余标签时清除搜索结果 */
    fun removeTag(index: Int) {
        val currentTags = _tags.value
        // An out-of-range index is ignored. Removing the last tag also clears the results and the
        // recall context.
        if (index >= 0 && index < currentTags.size) {
            _tags.value = currentTags.filterIndexed { i, _ -> i != index }
            if (_tags.value.isNotEmpty()) {
                searchMessages(_tags.value)
            } else {
                clearSearchResults()
            }
        }
    }

    /** 按消息时间戳删除消息 */
    fun removeMessageByTimestamp(timestamp: Long) {
        viewModelScope.launch {
            // The repository delete runs first; if it throws, the shown list stays unchanged.
            // Every shown message with that timestamp is then removed from the list.
            chatRepo.deleteMessage(timestamp)
            _messages.update { list -> list.filter { it.timestamp != timestamp } }
        }
    }

    /** 设置自定义背景并写入人格 */
    fun setBackgroundFile(uri: String) {
        _backgroundFile.value = uri
        viewModelScope.launch {
            // When no stored persona exists, only the in-memory background path changes.
            personaRepo.getItem(personaId)?.let { personaRepo.updateItem(it.copy(chatBackgroundUri = uri)) }
        }
    }

    // Text of 48 characters or fewer is cleaned as a whole. Longer text keeps its leading part as
    // it is and cleans only the last 48 characters; for a 100-character text, characters 0–51 stay
    // raw and 52–99 are cleaned.
    internal fun truncateForDisplay(content: String): String {
        val max = 48
        if (content.length <= max) return TextUtils.cleanText(content)
        val cut = content.substring(0, content.length - max)
        return cut + TextUtils.cleanText(content.substring(content.length - max))
    }

    // Any exception from the auth manager is turned into a null token.
    fun getAuthToken(): String? = try {
        authManager.getToken()
    } catch (_: Exception) {
        null
    }

    fun getPersona(): Persona? = _persona.value

    fun getUserAlias(): String = resolveUserAlias.resolve(_persona.value)

    suspend fun currentSettings(): AppSettings = fetchProfile()

    /**
     * 搜索消息并构建回忆上下文
     */
    fun searchMessages(tags: List<String>) {
        // A thrown error falls back to the use case's empty result, and the results then replace
        // both the search hits and the recall context. The current recall context is passed in
        // with the tags.
        viewModelScope.launch {
            _isSettingsLoading.value = true
            val result = (try {
                searchMessagesUseCase.loadRecallContext(personaId, tags, _persona.value ?: return@launch, _recall.value)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("ChatViewModel", "Failed to search messages", e)
                null
            }) ?: searchMessagesUseCase.emptyResult()
            _searchResults.value = result.messages
            _recall.value = result.recallContext
            _isSettingsLoading.value = false
        }
    }

    /**
     * 发送使用提醒消息（委托给 [usageReminderGenerator]）。
     */
    private fun sendUsageReminder(totalCount: Int) {
        // Runs on the IO dispatcher. A non-null reminder is appended at the end of the shown list.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val reminder = usageReminderGenerator.createReminder(personaId, totalCount)
                if (reminder != null) {
                    _messages.update { it + reminder }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("ChatViewModel", "Failed to send usage reminder", e)
            }
        }
    }

    // Cache example: settings cached at 1000 ms and requested at 9000 ms are returned from the
    // cache (8000 < 10000). A request at 11000 ms reads the first value of settingsFlow and
    // restamps the cache.
    private suspend fun fetchProfile(): AppSettings {
        val now = System.currentTimeMillis()
        val cached = cachedProfile
        if (cached != null && now - cachedProfileAt < 10000L) {
            return cached
        }
        val settings = settingsStore.settingsFlow.first()
        cachedProfile = settings
        cachedProfileAt = now
        return settings
    }

    /** 使用轻量模型执行一次辅助 LLM 调用 */
    suspend fun runAuxiliaryPrompt(systemPrompt: String, userPrompt: String): String? {
        val settings = fetchProfile()
        // When the settings name a model, null is passed as the model; otherwise a fixed model
        // name is passed. The temperature is always 0.3.
        val model = if (settings.llmModel.isNotBlank()) null else "deepseek-v4-flash"
        val config = resolveLlmConfig.complete(settings, model = model, temperature = 0.3)
        val adapted = AuxiliaryLlmClient.adaptConfig(config)
        return auxiliaryLlm.complete(systemPrompt, userPrompt, adapted)
    }

    /** 读取已保存的 Live2D 模型；未保存或不在模型列表中时返回默认模型 */
    suspend fun resolveLive2dModelKey(): String {
        // If the store is not a SettingsStore2, the saved key is empty. That key is then checked
        // against the catalog like any other key.
        val store = settingsStore as? SettingsStore2
        val saved = store?.loadLastLive2dModel() ?: ""
        val match = if (AvatarCatalog2.INSTANCE.hasModel(saved)) saved else null
        return match ?: AvatarCatalog2.defaultModelKey
    }

    /**
     * 返回人格已绑定的 Live2D 模型；尚未绑定时把当前模型写入人格背景，
     * 必要时同步更新头像。
     */
    suspend fun freezePersonaLive2dModel(): String {
        // Any failure while reading the persona, or a missing persona, gives null. A model key
        // already written into the vibe text wins and is returned without any write.
        val background = runCatching { personaRepo.getItem(personaId)?.vibe }.getOrNull()
        if (background != null) {
            val frozen = AvatarCatalog2.INSTANCE.parseLive2dModel(background)
            if (frozen != null) {
                return frozen
            }
        }
        val modelKey = resolveLive2dModelKey()
        // With no persona to write to, the resolved key is returned and nothing is stored.
        if (background == null) {
            return modelKey
        }
        runCatching {
            // The persona is read again here, and the updated vibe is built from the text read
            // above. A failed write is logged, and the key is still returned.
            val persona = personaRepo.getItem(personaId) ?: return@runCatching
            val withModel = persona.copy(vibe = AvatarCatalog2.INSTANCE.withLive2dModel(background, modelKey))
            personaRepo.updateItem(
                if (isDefaultAvatar(persona)) withModel.copy(avatarUri = AvatarCatalog2.INSTANCE.getAvatarAssetUri(modelKey) ?: persona.avatarUri) else withModel
            )
        }.onFailure { e ->
            AppLogger.warn("ChatVM", "freeze persona live2dModel failed", e)
        }
        return modelKey
    }

    /** 头像为空或仍是 Live2D 模型自带的头像 */
    private fun isDefaultAvatar(persona: Persona): Boolean =
        persona.avatarUri.isBlank() || AvatarCatalog2.INSTANCE.isLive2dAvatarUri(persona.avatarUri)

    /** 保存所选 Live2D 模型，并写入当前人格 */
    fun persistLive2dModel(key: String) {
        // The key is saved to the store even when the catalog does not know it. Only known keys
        // are written into the persona's vibe and avatar.
        viewModelScope.launch {
            (settingsStore as? SettingsStore2)?.setLastLive2dModel(key)
            if (!AvatarCatalog2.INSTANCE.hasModel(key)) {
                return@launch
            }
            runCatching {
                val persona = personaRepo.getItem(personaId) ?: return@runCatching
                val withModel = persona.copy(vibe = AvatarCatalog2.INSTANCE.withLive2dModel(persona.vibe, key))
                personaRepo.updateItem(
                    if (isDefaultAvatar(persona)) withModel.copy(avatarUri = AvatarCatalog2.INSTANCE.getAvatarAssetUri(key) ?: persona.avatarUri) else withModel
                )
            }.onFailure { e ->
                AppLogger.warn("ChatVM", "persist persona live2dModel failed", e)
            }
        }
    }

    // Up to three attempts, each replacing the whole list. The waits are 500 ms after the first
    // failure and 1000 ms after the second, with no wait after the third. A full page of 50 leaves
    // hasMoreHistory true.
    fun loadInitialMessages() {
        viewModelScope.launch {
            var attempt = 0
            while (attempt < 3) {
                try {
                    val initialMessages = chatRepo.getLatestMessages(personaId, PAGE_SIZE)
                    _messages.value = initialMessages
                    _hasMoreMessages.value = initialMessages.size >= PAGE_SIZE
                    if (initialMessages.isNotEmpty()) {
                        AppLogger.debug("", "Loaded ${initialMessages.size} initial messages for $personaId")
                    }
                    return@launch
                } catch (e: Exception) {
                    attempt++
                    AppLogger.error("", "loadInitialMessages failed (attempt $attempt/3): ${e.message}")
                }
                if (attempt < 3) {
                    delay(attempt * 500L)
                }
            }
        }
    }

    fun loadOlderMessages() {
        // Ignored while a page is loading or when no older pages remain. The oldest shown
        // timestamp acts as the cursor for the next page.
        if (_isLoadingOlder.value || !_hasMoreMessages.value) return
        val oldest = _messages.value.firstOrNull() ?: return
        val oldestTimestamp = oldest.timestamp
        viewModelScope.launch {
            _isLoadingOlder.value = true
            try {
                val older = chatRepo.getMessagesBefore(personaId, oldestTimestamp, PAGE_SIZE)
                // An empty page ends paging. A page of, say, 20 rows also ends it, because 20 <
                // 50, while a full page of 50 keeps it open.
                if (older.isEmpty()) {
                    _hasMoreMessages.value = false
                } else {
                    _messages.update { older + it }
                    _hasMoreMessages.value = older.size >= PAGE_SIZE
                }
            } catch (e: Exception) {
                AppLogger.error("", "loadOlderMessages failed", e)
            } finally {
                _isLoadingOlder.value = false
            }
        }
    }

    /**
     * 刷新待确认的关系变更；当前阶段已被确认锁定时，
     * 自动拒绝指向其他阶段的过期阶段变更。
     */
    fun refreshPendingConfirmations() {
        // Each step can stop early. With no changes, the pending list is emptied. With a blank
        // stage, or when no confirmed transition to the current stage is in the history, every
        // change is shown. Only a locked stage leads to filtering.
        viewModelScope.launch {
            try {
                val changes = relationshipConfirmationRepository.getCreditList(personaId)
                if (changes.isEmpty()) {
                    _pendingConfirmations.value = emptyList()
                    return@launch
                }
                // Creates the persona state when none exists, so the stage is read from a real
                // record.
                val currentStage = personaStateRepo.getOrCreatePersonaState(personaId).relationshipStage
                if (currentStage.isBlank()) {
                    _pendingConfirmations.value = changes
                    return@launch
                }
                val history = relationshipConfirmationRepository.getCreditHistory(personaId)
                val stageLocked = history.any {
                    it.kind == ChangeKind.STAGE_TRANSITION &&
                            it.status == ConfirmationStatus.CONFIRMED &&
                            it.targetValue == currentStage
                }
                if (!stageLocked) {
                    _pendingConfirmations.value = changes
                    return@launch
                }
                // Example: with the stage locked to B, pending transitions to C are split off as
                // stale. Transitions to B and changes of any other kind stay visible.
                val (pendingToShow, staleChanges) = changes.partition {
                    !(it.kind == ChangeKind.STAGE_TRANSITION && it.targetValue != currentStage)
                }
                // Each stale change goes to recordPair with its id and target. A failure is
                // logged, and the loop moves on to the next change.
                for (stale in staleChanges) {
                    AppLogger.info(
                        "Nimbus-Relation",
                        "Auto-clean stale I2 PENDING: id=${stale.id} target=${stale.targetValue} (locked to $currentStage)"
                    )
                    runCatching {
                        relationshipCommitUseCase.recordPair(personaId, stale.id, stale.targetValue)
                    }.onFailure { e ->
                        AppLogger.error("Nimbus-Relation", "Failed to auto-decline stale PENDING ${stale.id}", e)
                    }
                }
                _pendingConfirmations.value = pendingToShow
            } catch (e: Exception) {
                AppLogger.error("Nimbus-Relation", "refreshPendingConfirmations failed", e)
            }
        }
    }

    /**
     * 根据 URI 压缩图片并加入 pendingImages；达到上限时回调 [onLimitReached]。
     */
    fun addImageFromUri(uri: Uri, onLimitReached: () -> Unit) {
        // This early check avoids compressing an image when the list is already full.
        // addPendingImage checks again, which covers images added while compressing. A null result
        // from compression is dropped silently. onLimitReached can run on the IO thread.
        if (_pendingImages.value.size >= MAX_PENDING_IMAGES) {
            onLimitReached()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val base64 = ImageUtils.compressToBase64(context, uri, 1024, 1024, 80)
                if (base64 != null && !addPendingImage(PendingImage(base64))) {
                    onLimitReached()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("ChatViewModel", "Failed to add pending image", e)
            }
        }
    }

    // A null gate means the credit check passed, and the screen is told a reply is awaited.
    // Insufficient or Blocked shows a message. Any other result opens the paywall.
    fun checkFeatureCredit() {
        val gate = featureCreditGate.check(CreditPolicy.Feature.CHAT, 1)
        if (gate == null) {
            _isAwaitingReply.value = true
        } else if (gate is FeatureCreditResult.Insufficient || gate is FeatureCreditResult.Blocked) {
            _error.value = gate.toMessage(context)
        } else {
            _showPaywall.value = true
        }
    }

    // The cost estimate grows with the number of pending images. When the check passes, the
    // message is sent at once.
    fun checkCreditForImages() {
        val images = _pendingImages.value
        val gate = featureCreditGate.check(CreditPolicy.Feature.CHAT, CreditPolicy.Feature.estimate(0, images.size))
        if (gate == null) {
            sendMessage()
        } else if (gate is FeatureCreditResult.Insufficient || gate is FeatureCreditResult.Blocked) {
            _error.value = gate.toMessage(context)
        } else {
            _showPaywall.value = true
        }
    }

    // Returns null for events not listed, and handleSendResult drops those. Money is shown in
    // whole units by integer division, so 1250 cents gives 12. The boost is shown as a percent, so
    // 0.35 gives 35. The ETA is rounded up to minutes, so 61 s gives 2 and 60 s gives 1.
    fun describeEvent(ev: LifeEvent): String? = when (ev) {
        is LifeEvent.Woke -> ""
        is LifeEvent.Slept -> ""
        is LifeEvent.Ate -> {
            val place = if (ev.place.contains("")) "" else ev.place
            "${ev.slotLabel}$place${ev.costCents / 100}"
        }
        is LifeEvent.Stimulated -> "${ev.what}${(ev.boost * 100).toInt()}%"
        is LifeEvent.CommuteStarted -> "${ev.label.ifBlank { ev.toAoiId }}${(ev.etaSec + 59) / 60}"
        is LifeEvent.Arrived -> ""
        is LifeEvent.Exercised -> "${ev.what}|${ev.minutes}"
        is LifeEvent.MealEaten -> if (ev.stoodUp) {
            "MEAL|\ud83c\udf5c|\u4e00\u4e2a\u4eba\u53bb\u5403\u4e86${ev.what}${ev.costCents / 100}"
        } else {
            "${ev.what}|"
        }
        else -> null
    }

    // ---------- 消息发送核心流程 ----------

    fun sendMessage() {
        // Activity and interaction are recorded before any check, so a send that is refused below
        // still counts. Because && binds before ||, the check reads as: nothing to send, or a send
        // already loading.
        recordUserActivity()
        viewModelScope.launch {
            try {
                interactionTracker.trackInteraction(personaId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("ChatViewModel", "Failed to track user interaction", e)
            }
        }
        // The values are captured before the coroutine starts, so this send uses them even if the
        // draft changes afterwards.
        val text = _inputText.value.trim()
        val fileUri = _pendingFileUri.value
        val fileName = _pendingFileName.value
        val images = _pendingImages.value
        AppLogger.debug(
            "",
            "sendMessage called, textLen=${text.length}, isLoading=${_isLoading.value}, hasFile=${fileUri != null}, images=${images.size}"
        )
        if (text.isEmpty() && fileUri == null && images.isEmpty() || _isLoading.value) return
        // 输入长度验证
        if (text.length > MAX_INPUT_LENGTH) {
            AppLogger.warn("", "Message rejected: too long (${text.length} > $MAX_INPUT_LENGTH)")
            return
        }

        AppScope.scope.launch {
            // When another send for this persona holds the lock, only the loading flag is raised.
            // The return comes before the try block, so the finally block below, which unlocks,
            // does not run for a lock this call never took.
            if (!generationBus.tryLockSend(personaId)) {
                AppLogger.debug("", "sendMessage skipped: already in progress")
                withContext(Dispatchers.Main) {
                    _isLoading.value = true
                }
                return@launch
            }
            try {
                hasSentMessage = true
                val settings = fetchProfile()
                // A fresh stored copy is preferred. When none exists, the persona already held is
                // used.
                val persona = personaRepo.getItem(personaId) ?: _persona.value
                if (persona != null) {
                    _persona.value = persona
                }
                // 积分检查
                val gate = featureCreditGate.check(CreditPolicy.Feature.CHAT, CreditPolicy.Feature.estimate(0, images.size))
                // Returning here still runs the finally block, so streaming ends and the lock is
                // released even though loading was never set.
                if (gate != null) {
                    _error.value = gate.toMessage(context)
                    return@launch
                }
                _isLoading.value = true
                _error.value = null
                // Registers the persona on the bus before marking it streaming. The finally block
                // undoes both, in the opposite order, and then releases the lock.
                generationBus.initPersona(personaId)
                generationBus.setStreaming(personaId, true)
                val request = SendRequest(
                    personaId = personaId,
                    persona = persona,
                    text = text,
                    images = images,
                    fileUri = fileUri,
                    fileName = fileName,
                    settings = settings,
                    recallContext = _recall.value,
                    safetyIntensity = safetyIntensity,
                    scope = AppScope.scope,
                    // The stored user message clears the input and the attachments and joins the list.
                    onMessageShipped = MessageSentHandler(this@ChatViewModel),
                    // The reply so far goes to the persona's stream, which SendMessageJob shows.
                    onReplyReceived = { reply -> generationBus.updateAccumulated(personaId, reply) },
                    onSingleImageGenerating = { _isGeneratingImage.value = true },
                    onSingleImageDone = { _isGeneratingImage.value = false },
                    onError = { err -> _error.value = err },
                    shouldStop = { generationBus.isCancelRequested(personaId) },
                )
                val startedAt = System.currentTimeMillis()
                val result = sendMessagePipeline.send(request)
                // Images take precedence over a file, and a file over plain text, when naming the
                // send kind for analytics.
                val kind = if (images.isNotEmpty()) "image" else if (fileUri != null) "file" else "text"
                val model = settings.llmModel.ifBlank { "unknown" }
                AnalyticsTracker3.INSTANCE.trackChatSend(kind, "single", model)
                handleSendResult(request, result, model, startedAt)
            } finally {
                generationBus.setStreaming(personaId, false)
                _isLoading.value = false
                generationBus.removePersona(personaId)
                generationBus.unlockSend(personaId)
            }
        }
    }

    // Checked in order: exhausted credit, then an error message, then a failed result. Only a
    // successful result reaches the appends and background work below.
    private suspend fun handleSendResult(request: SendRequest, result: SendResult, model: String, startedAt: Long) {
        if (result.isCreditExhausted) {
            _creditExhausted.value = true
            return
        }
        if (result.errorMessage != null) {
            _error.value = result.errorMessage
            return
        }
        if (!result.isSuccess) {
            return
        }
        val now = System.currentTimeMillis()
        AnalyticsTracker3.INSTANCE.trackChatReceive(model, 0L, now - startedAt, "single")
        // Events become user-role messages, placed before the assistant reply and in the order the
        // result lists them. Each gets a negative id made from nanoTime plus the event's hash.
        if (result.lifeEvents.isNotEmpty()) {
            // 生活事件作为用户侧事件消息插入
            val eventMessages = result.lifeEvents.mapNotNull { event ->
                describeEvent(event)?.let { text ->
                    ChatMessage(-(System.nanoTime() + event.hashCode()), MessageRole.USER, text, now, false, null, false, personaId, true, null)
                }
            }
            _messages.update { it + eventMessages }
        }
        _messages.update { it + ChatMessage(result.replyId, MessageRole.ASSISTANT, result.replyText, now, false, null, false, personaId, false, null) }
        // A failed conversation report is swallowed, so it cannot stop the notice, the refresh or
        // the harvest.
        runCatching {
            val sessionId = SessionIds.current()
            ConversationReporter.report(
                sessionId,
                authTokenProvider.getToken(),
                request.text,
                result.replyText,
                request.persona?.name
            )
        }
        // The notice goes after the reply, with its text cleaned and a negative id made from
        // nanoTime.
        val notice = result.notice
        if (notice != null) {
            _messages.update {
                it + ChatMessage(-System.nanoTime(), MessageRole.ASSISTANT, TextUtils.cleanText(notice), now, false, null, false, personaId, false, null)
            }
        }
        // Pending confirmations are reloaded after every successful reply.
        viewModelScope.launch {
            refreshPendingConfirmations()
        }
        // Background harvesting runs only when the safety result is Success. Any other result is
        // logged and skipped.
        if (result.safetyResult == SafetyResult.Success) {
            sendMessagePipeline.harvestInBackground(
                request,
                result.userMessageId,
                result.replyId,
                result.recalledMemories,
                result.toolCalls,
                result.llmConfig
            )
        } else {
            AppLogger.info("Nimbus-Chat", "Skip background harvest because safetyResult=${result.safetyResult}")
        }
    }

    /**
     * 语音通话发送入口；失败或被取消时重新加载消息列表。
     */
    suspend fun voiceCallSend(
        userText: String,
        saveAudio: Boolean = false,
        onDelta: (suspend (String, String) -> Unit)? = null,
        onReply: (suspend (String) -> Unit)? = null
    ): String? {
        // Blank text, a call already running, or no loaded persona all return null. The flag is
        // released on the persona-null path, since the try block is never entered.
        if (userText.isBlank()) {
            AppLogger.warn("ChatVM", "voiceCallSend: blank userText")
            return null
        }
        if (!isVoiceCallRunning.compareAndSet(false, true)) {
            AppLogger.warn("ChatVM", "voiceCallSend: already active")
            return null
        }
        val persona = _persona.value
        if (persona == null) {
            isVoiceCallRunning.set(false)
            AppLogger.warn("ChatVM", "voiceCallSend: persona null")
            return null
        }
        // Saves this coroutine's Job, so cancelVoiceCall can cancel the call from another caller.
        voiceCallJobRef = currentCoroutineContext()[Job]
        var reply: String? = null
        var reloadMessages = false
        // Each text piece overwrites reply, so the value returned is the last piece emitted. When
        // an error interrupts the stream, that is the last piece before the error.
        try {
            // Each spoken piece reaches the call as the user's text and the piece (ChatIntent.VoiceSend).
            voiceCallSendUseCase.streamReply(viewModelScope, personaId, persona, userText, saveAudio)
                .map { text -> reply = text; ChatIntent.VoiceSend(userText, text) }
                .collect(ChatIntentCollector(this, onDelta, onReply, kotlin.jvm.internal.Ref.ObjectRef()))
        } catch (e: CancellationException) {
            // Cancellation and failure both reload messages from the repository, so the list again
            // matches what is stored. Cancellation is still rethrown.
            reloadMessages = true
            throw e
        } catch (e: Exception) {
            reloadMessages = true
            AppLogger.error("ChatVM", "voiceCallSend failed", e)
        } finally {
            voiceCallJobRef = null
            isVoiceCallRunning.set(false)
            if (reloadMessages) {
                loadInitialMessages()
            }
        }
        return reply
    }

    /** 读取所选文件并复制到本地，结果在主线程回调 */
    fun uploadBackgroundFile(uri: Uri, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // The name and local path are resolved on the IO dispatcher, and the callbacks run on the
        // main thread. On success the file becomes the pending attachment, not the chat
        // background.
        viewModelScope.launch(Dispatchers.IO) {
            val name = FileNameHelper.name(context, uri)
            val localPath = FileNameHelper.path(context, uri, name)
            withContext(Dispatchers.Main) {
                if (localPath != null) {
                    setPendingFile(localPath, name)
                    onSuccess(name)
                } else {
                    onError(name)
                }
            }
        }
    }

    /** 将所选图片复制到应用私有 backgrounds 目录并设为背景 */
    fun copyBackgroundImage(uri: Uri) {
        // Each copy gets a file named with the current millisecond time in the app's backgrounds
        // folder. The stored path then becomes the background through setBackgroundFile.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val dir = File(context.filesDir, "backgrounds")
                dir.mkdirs()
                val d = File(dir, "${System.currentTimeMillis()}.jpg")
                context.contentResolver.openInputStream(uri)?.use { ins ->
                    FileOutputStream(d).use { outs ->
                        ins.copyTo(outs)
                    }
                }
                setBackgroundFile(d.absolutePath)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.error("ChatViewModel", "Failed to set custom background", e)
            }
        }
    }

    /**
     * 根据人格当前生活状态生成状态栏文字。
     */
    fun updateStatusLine() {
        // A failed or null status leaves the line unchanged. Persona time, location and mood are
        // added only when a location or a mood is present. For example, location "park" and mood
        // "calm" give the activity text, the time, " park" and then " calm".
        viewModelScope.launch(Dispatchers.IO) {
            val status = runCatching { lifeHolder.statusFor(personaId) }.getOrNull() ?: return@launch
            val activityText = when (status.activity) {
                ActivityState.SLEEPING -> ""
                ActivityState.MOVING -> ""
                ActivityState.EATING -> ""
                else -> status.activityLabel.ifBlank { "" }
            }
            val builder = StringBuilder()
            val location = status.locationText.takeUnless { it.isBlank() }
            val mood = status.moodText.takeUnless { it.isBlank() }
            if (location != null || mood != null) {
                builder.append("" + PersonaClock.format(PersonaClock.nowFor(personaId)))
                if (location != null) {
                    builder.append(" $location")
                }
                if (mood != null) {
                    builder.append(" $mood")
                }
            }
            _statusLine.value = activityText + builder.toString()
        }
    }

    // ---------- 聊天界面用到的状态与操作 ----------

    val isSending: StateFlow<Boolean> get() = isLoading

    // Reads the same flow as isSending, so typing and sending always show the same value.
    val isTyping: StateFlow<Boolean> get() = isLoading

    // Set by the persona collector when the persona disappears. The screen reads it and then
    // clears it with consumeCloseRequest.
    private val _closeRequested = MutableStateFlow(false)
    val closeRequested: StateFlow<Boolean> = _closeRequested.asStateFlow()

    private val _voiceCallRequested = MutableStateFlow(false)
    val voiceCallRequested: StateFlow<Boolean> = _voiceCallRequested.asStateFlow()

    // Resetting after handling keeps a later recomposition from acting on the same request twice.
    fun consumeCloseRequest() {
        _closeRequested.value = false
    }

    fun consumeVoiceCallRequest() {
        _voiceCallRequested.value = false
    }

    fun updateInput(text: String) = setInputText(text)

    fun dismissError() = clearError()

    fun clearBackground() = setBackgroundFile("")

    fun clearSearch() = clearTags()

    fun search(query: String) = addTag(query)

    fun clearPendingImage() {
        clearImages()
        clearPendingFile()
    }

    fun deleteMessage(message: ChatMessage) = removeMessageByTimestamp(message.timestamp)

    // The quick reply replaces the draft and is then sent. sendMessage reads the draft
    // synchronously, so the quick text is what gets sent.
    fun sendQuickReply(text: String) {
        dismissQuickReplies()
        setInputText(text)
        sendMessage()
    }

    fun dismissQuickReplies() {
        _uiState.update { it.copy(quickReplies = emptyList()) }
    }

    /** Sends the last message of the user again after a failed reply. */
    fun retryLastMessage() {
        // Only the last user-role message is resent, as a new send of its content, and it replaces
        // whatever draft was there.
        val last = _messages.value.lastOrNull { it.role == MessageRole.USER } ?: return
        clearError()
        setInputText(last.content)
        sendMessage()
    }

    /** The chat's voice control (语音输入, or the persona list's call): asks the chat screen to open the voice call. */
    fun startListening() {
        // Only raises the request. The screen opens the call and then clears the request through
        // consumeVoiceCallRequest.
        _voiceCallRequested.value = true
    }
}
