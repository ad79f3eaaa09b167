/*
 * Drives a group chat screen in which several personas reply to the user. It loads the listed
 * personas and the group's stored messages, and merges them with the loading flags and the input
 * draft into one UI state. When the user sends, a mutex lets only one round run at a time. The
 * user message is stored first. Each persona then replies in list order, using its own system
 * prompt, the shared recent history and the replies already given this round. Each reply goes
 * through a credit-gated safety check before it is stored and added to the in-memory list. A
 * failure for one persona becomes a dialog message and does not stop the round.
 */
package unnamed

import chat.anai.app.R
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Group chat: N personas + user.
 * Each persona replies in turn to the shared recent history.
 */
class GroupChatViewModel(
    private val context: Context,
    private val chatRepo: ChatRepository,
    private val memoryRepo: MemoryRepository,
    private val personaRepo: PersonaRepository,
    private val personaStateRepo: PersonaStateRepository,
    private val groupMetaRepo: GroupMetaRepository,
    private val settingsStore: SettingsStore,
    private val memoryCoreRepository: MemoryCoreRepository,
    private val llmGateway: LlmGateway,
    private val safetyChecker: ContentSafetyChecker,
    private val featureCreditGate: FeatureCreditGate,
    private val resolveLlmConfig: ResolveLlmConfig,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Persona ids come from the saved-state key "personaIds". If that key is absent the list is
     * empty, so no personas load and a send round produces no replies.
     */
    private val personaIds: List<String> = savedStateHandle.get<ArrayList<String>>("personaIds")?.toList() ?: emptyList()

    /**
     * The draft key keeps the ids in the given order, joined with commas, so the same members
     * listed in another order get a separate draft. This differs from groupId below, which sorts
     * the ids.
     */
    private val groupKey = "group_${personaIds.joinToString(",")}"

    @Volatile
    var llmConfig: SafetyIntensity = SafetyIntensity.ZERO

    /**
     * Only sendMessage (when the credit gate refuses access) sets these flags, and only
     * resetSendingFlags and dismissCloseConfirm clear them. The send round itself never touches
     * them.
     */
    private val isSending = MutableStateFlow(false)
    private val isStreaming = MutableStateFlow(false)
    val isSendingState: StateFlow<Boolean> = isSending.asStateFlow()
    val isStreamingState: StateFlow<Boolean> = isStreaming.asStateFlow()

    private val messages = MutableStateFlow<List<ChatMessage>>(emptyList())
    private val personas = MutableStateFlow<List<Persona>>(emptyList())
    private val isLoading = MutableStateFlow(false)
    private val isLoadingMore = MutableStateFlow(false)
    private val hasMore = MutableStateFlow(true)
    /**
     * The draft is restored from DraftStore at construction, and setInputText writes every change
     * back.
     */
    private val inputText = MutableStateFlow(DraftStore.load(groupKey))
    /**
     * Name of the persona whose reply is being generated. It is null between personas and when
     * idle.
     */
    private val typingSpeaker = MutableStateFlow<String?>(null)
    private val groupTitle = MutableStateFlow("")
    /**
     * Holds the page's custom name loaded in init, or the short text written by
     * generateGroupSummary.
     */
    private val groupSummary = MutableStateFlow("")
    private val dialogMessage = MutableStateFlow<String?>(null)
    val dialogState: StateFlow<String?> = dialogMessage.asStateFlow()

    /**
     * The array form of combine loses element types, so each element is cast by position. The
     * order of the nine flows must match the GroupChatUiState constructor parameters.
     * WhileSubscribed(5000) keeps the upstream running for five seconds after the last collector
     * leaves.
     */
    val uiState: StateFlow<GroupChatUiState> = combine(
        messages, personas, isLoading, isLoadingMore, hasMore, inputText, typingSpeaker, groupTitle, groupSummary
    ) { arr ->
        GroupChatUiState(
            arr[0] as List<ChatMessage>, arr[1] as List<Persona>,
            arr[2] as Boolean, arr[3] as Boolean, arr[4] as Boolean, arr[5] as String,
            arr[6] as String?, arr[7] as String, arr[8] as String
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), GroupChatUiState())

    /**
     * The ids are sorted before joining, so ["b","a"] and ["a","b"] both give "group_a_b". Both
     * orders therefore share the same stored messages and page metadata.
     */
    private val groupId = "group_" + personaIds.sorted().joinToString("_")
    /**
     * sendMessage acquires this with tryLock, so a send that arrives while a round is running is
     * dropped, not queued.
     */
    private val mutex = Mutex()

    init {
        viewModelScope.launch {
            val meta = groupMetaRepo.getOrCreatePage(groupId, personaIds, "")
            groupSummary.value = meta.customName
        }
        viewModelScope.launch {
            // Each settings emission rebuilds the thresholds from the porn, politic and violence
            // values, in that order.
            settingsStore.settingsFlow.collect { s ->
                llmConfig = SafetyIntensity(s.safetyPornThreshold, s.safetyPoliticThreshold, s.safetyViolenceThreshold)
            }
        }
        viewModelScope.launch {
            // Personas load one at a time in id order, and ids with no stored persona are skipped.
            // The resulting list order is the reply order used in sendMessage.
            for (id in personaIds) {
                val persona = personaRepo.getItem(id)
                if (persona != null) {
                    personas.value = personas.value + persona
                }
            }
            // Runs after all personas have loaded. refreshMessages starts its own coroutine, so
            // this coroutine does not wait for the messages.
            refreshMessages()
        }
    }

    /**
     * Builds the system prompt in this order: the base persona prompt, optional recent-events and
     * memory sections, then the fixed group scene, member list and rules. If events or memories
     * fail to load, the error is logged and that section is omitted, while cancellation is
     * rethrown so the round can still stop.
     */
    private suspend fun buildGroupPrompt(persona: Persona, members: List<Persona>): String {
        val sb = StringBuilder()
        sb.append(PromptBuilder.INSTANCE.buildPrompt(persona, "", "", Int.MAX_VALUE))
        val others = members.filter { it.id != persona.id }

        // Append last 30 events
        try {
            // Up to 30 events are requested and diary events are then removed, so fewer than 30
            // lines may appear.
            val events = personaStateRepo.getLegacyEvents(persona.id, 30).filter { it.type != "diary" }
            if (events.isNotEmpty()) {
                sb.append("\n\n## Recent Events")
                events.forEach { ev ->
                    sb.append("\n- [${DateFormatterProvider.format(ev.timestamp, "MM-dd HH:mm", java.util.Locale.CHINA)}] ${ev.trigger}")
                }
            }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { AppLogger.error("GroupChatViewModel", "Exception ignored", e) }
        // Append key memories: matching ones first, then up to 2 important recent ones, without duplicates
        try {
            val picked = ArrayList<Memory>()
            val seenIds = LinkedHashSet<String>()
            // Search results come first. seenIds keeps them unique by id, and LinkedHashSet
            // preserves insertion order.
            for (m in MemoryFaculty.search(memoryCoreRepository, persona.id, "", 5)) {
                if (seenIds.add(m.id)) picked.add(m)
            }
            // Of the 10 recalled memories, only those with importance of at least 0.7 are kept, at
            // most 2, and each is added only if search has not already picked it. At most 7
            // memories reach the formatter.
            val representative = MemoryFaculty.recall(memoryCoreRepository, persona.id, limit = 10)
                .filter { m -> m.importance >= 0.7f }
                .take(2)
            for (m in representative) {
                if (seenIds.add(m.id)) picked.add(m)
            }
            if (picked.isNotEmpty()) {
                val memText = MemoryFormatter.format(picked, 12)
                // A blank formatted result adds no section.
                if (memText.isNotBlank()) {
                    sb.append("\n\n${memText}")
                }
            }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { AppLogger.error("GroupChatViewModel", "Exception ignored", e) }

        // Append group context
        sb.append("\n\n## Group Chat Scene")
        sb.append("\nYou are ${persona.name}. Your only valid role in this conversation is assistant.")
        // Describes the same mapping sendMessage applies to the history: anything not from this
        // persona arrives in the user role with a speaker prefix.
        sb.append("\nThere are ${members.size} members in this group chat. Every message that is not from you—including messages from the user and other AIs—is delivered to you as a user message.")
        // The user's prefix name comes from getSpeakerDisplayName, the same call sendMessage uses
        // for user messages, so the prompt and the history agree.
        sb.append("\nThese messages carry a speaker prefix like 【${getSpeakerDisplayName(persona)}说】 for the user or 【<member name>说】 for other AIs, e.g. 【奥古斯塔说】.")
        sb.append("\nAll your replies must use the assistant role and contain only your spoken line. Do not add any name prefix to your own messages.")

        sb.append("\n\n## Group Members")
        // First line: your own character summary
        val selfSummary = persona.personality.ifBlank { persona.bio }
        // Uses the persona's personality, or its bio when personality is blank, cut to 60
        // characters.
        sb.append("\n- You (${persona.name}): ${selfSummary.take(60)}")
        others.forEach { m ->
            val roleText = buildString {
                append(m.personality.ifBlank { m.bio }.take(60))
                // Other members get the same 60-character summary. A non-blank speaking style adds
                // up to 40 more characters after a full-width comma.
                if (m.speakingStyle.isNotBlank()) append("，${m.speakingStyle.take(40)}")
            }
            sb.append("\n- ${m.name}: $roleText")
        }

        sb.append("\n\n## Rules — breaking any of these will cause identity confusion")
        sb.append("\n1. Identity: You are ${persona.name} and speak only as ${persona.name}. Never impersonate or speak for any other member.")
        sb.append("\n2. Format: Output your reply directly. Never start with \"${persona.name}: \" or any name prefix.")
        sb.append("\n3. Style: Do not mimic other members' styles or finish their sentences.")
        sb.append("\n4. Person: Use first person \"我\". Do not introduce yourself with \"我是${persona.name}\".")
        sb.append("\n5. Brevity: Keep replies to 3-5 sentences, natural and conversational.")
        sb.append("\n6. Intimacy: Do not describe sexual acts in detail.")
        sb.append("\n7. Isolation: You only receive user and system messages; everything you send is an assistant message. If a message carries a 【name说】 prefix, it belongs to another member. Do not repeat or reply on their behalf.")
        sb.append("\n8. No repetition: Do not repeat what you said in the previous turn. Even if the context is similar, vary your wording, angle, or content. Repeating the same line is a serious mistake.")
        sb.append("\n")
        sb.append("\n## Speaking Style")
        sb.append("\n- **Language**: Reply in Chinese (中文) only, matching the natural tone described above.")

        return sb.toString()
    }

    /**
     * Acts only when the page exists and has no custom name. It stores the first 20 characters of
     * the trimmed text as the title and summary; a 35-character message, for example, keeps its
     * first 20.
     */
    private suspend fun generateGroupSummary(text: String) {
        val meta = groupMetaRepo.getPage(groupId) ?: return
        if (meta.customName.isBlank()) {
            // Derive a short summary from the message text, no LLM call
            val recentContent = text.trim()
                .take(20)
            if (recentContent.isNotBlank()) {
                groupMetaRepo.updatePageTitle(groupId, recentContent)
                groupSummary.value = recentContent
            }
        }
    }

    private fun getSpeakerDisplayName(persona: Persona): String {
        // The user's name is resolved from each persona's vibe, so different personas may see the
        // user under different names.
        return PlaceholderResolver.instance.resolveUserName(persona.vibe)
    }

    fun clearDialogMessage() { dialogMessage.value = null }
    private val closeConfirmed = MutableStateFlow(false)
    /** True once leaving is confirmed; the screen then resets it and closes. */
    val shouldClose: StateFlow<Boolean> = closeConfirmed.asStateFlow()
    /**
     * Clears the close flag together with the streaming flag.
     */
    fun dismissCloseConfirm() { closeConfirmed.value = false; isStreaming.value = false }

    fun deleteMessage(id: Long) {
        viewModelScope.launch {
            try {
                // If no loaded message has this id, first throws and the catch below logs it, so
                // nothing is deleted. The repository deletes by timestamp, and the local list is
                // filtered only after that call returns.
                chatRepo.deleteMessage(messages.value.first { it.id == id }.timestamp)
                messages.update { list -> list.filterNot { it.id == id } }
            } catch (e: Exception) { AppLogger.error("GroupChatViewModel", "Exception ignored", e) }
        }
    }

    fun resetSendingFlags() { isSending.value = false; isStreaming.value = false }
    /**
     * Loads the latest 50 messages. hasMore is true when the page is full, so exactly 50 stored
     * messages still allow one more load; that load returns empty and then sets hasMore to false.
     */
    fun refreshMessages() { viewModelScope.launch { try { val list = chatRepo.getLatestMessages(groupId, 50); messages.value = list; hasMore.value = list.size >= 50 } catch (e: Exception) { AppLogger.error("GroupChatViewModel", "Exception ignored", e) } } }
    fun loadOlderMessages(): Unit {
        // Returns early while a load is running, after the end is reached, or when nothing is
        // loaded yet.
        if (isLoadingMore.value || !hasMore.value) return
        val oldest = messages.value.firstOrNull() ?: return
        val oldestId = oldest.id
        viewModelScope.launch {
            isLoadingMore.value = true
            try {
                // Fetches messages older than the first item of the list, which is treated as the
                // oldest. They are prepended, and a full page of 50 keeps hasMore true.
                val older = chatRepo.getMessagesBefore(groupId, oldest.timestamp, 50)
                if (older.isEmpty()) {
                    hasMore.value = false
                } else {
                    messages.update { current -> older + current }
                    hasMore.value = older.size >= 50
                }
            } catch (e: Exception) {
                // Loading older messages is best-effort
            } finally { isLoadingMore.value = false }
        }
    }

    fun appendQuotedText(content: String) {
        val current = inputText.value
        val separator = if (current.isEmpty() || current.endsWith("\n")) "" else "\n"
        // For example, current "hi" and content "a\nb" give "hi\n> a\n> b\n". No separator is
        // added when the draft is empty or already ends in a newline.
        setInputText(current + separator + content.lines().joinToString("\n") { "> $it" } + "\n")
    }

    fun setInputText(text: String) { inputText.value = text; DraftStore.save(groupKey, text) }

    fun sendMessage() {
        val text = inputText.value.trim()
        // isLoading becomes true only after the user message is stored. A second tap before that
        // point passes this check but is dropped by the mutex, and its text stays in the input.
        if (text.isEmpty() || isLoading.value) return

        // A non-null result means access is refused and nothing is sent. Blocked sets the
        // streaming flag, Insufficient shows a dialog, and any other result sets the sending flag.
        val access = featureCreditGate.check(CreditPolicy.Feature.GROUP_CHAT, CreditPolicy.Feature.estimate(0, 0))
        if (access != null) {
            when (access) { is FeatureCreditGate.FeatureCreditResult.Blocked -> isStreaming.value = true; is FeatureCreditGate.FeatureCreditResult.Insufficient -> dialogMessage.value = access.toMessage(context); else -> isSending.value = true }
            return
        }

        viewModelScope.launch {
            if (!mutex.tryLock()) return@launch
            try {
                // 1. Write user message
                val messageId = chatRepo.sendMessage(groupId, text, isFromUser = true, senderPersonaId = "user")
                setInputText("")
                val now = System.currentTimeMillis()
                // The local copy is stamped with the device time, not a value returned by the
                // repository.
                messages.update { list -> list + ChatMessage(messageId, MessageRole.USER, text, now, false, "user", false, null, false, null) }
                generateGroupSummary(text)
                groupMetaRepo.touchPage(groupId)

                // Settings are read once per round, and the resolved config is reused for every
                // persona in the round.
                val settings = settingsStore.settingsFlow.first()
                isLoading.value = true
                val currentPersonas = personas.value

                // 2. Fetch recent history once, all personas share it
                val globalRecentMessages = chatRepo.getRecentMessages(groupId, 40).reversed()

                // 3. Build per-persona prompts and call LLM
                val resolved = resolveLlmConfig.complete(settings)
                // Holds (name, reply) pairs stored during this round. The history list is fetched
                // once, so later personas see earlier replies only through these pairs.
                val roundReplies = ArrayList<Pair<String, String>>()
                for (persona in currentPersonas) {
                    typingSpeaker.value = persona.name
                    try {
                        val systemPrompt = buildGroupPrompt(persona, currentPersonas)
                        val request = mutableListOf(LlmMessage("system", systemPrompt))
                        // The current user gets the user role with the display-name prefix, and
                        // another persona gets the user role with its own name. A persona no
                        // longer in the group gets a fixed fallback label, and this persona's own
                        // messages become assistant turns.
                        request.addAll(globalRecentMessages.map { message ->
                            // Strip a leading "<member name>: " prefix from stored content
                            var content = message.content
                            // Removes only the first matching "<name>: " prefix.
                            for (member in currentPersonas) {
                                val prefix = "${member.name}: "
                                if (content.startsWith(prefix)) {
                                    content = content.removePrefix(prefix)
                                    break
                                }
                            }
                            val userName = getSpeakerDisplayName(persona)
                            if (message.role == MessageRole.USER) {
                                LlmMessage("user", "【${userName}说】$content")
                            } else if (message.personaId != persona.id) {
                                val speaker = currentPersonas.firstOrNull { it.id == message.personaId }?.name ?: "其他成员"
                                LlmMessage("user", "【${speaker}说】$content")
                            } else {
                                LlmMessage("assistant", content, name = persona.name)
                            }
                        })
                        // Replies from personas that already spoke in this round
                        for ((speakerName, speakerReply) in roundReplies) {
                            request.add(LlmMessage("user", "【${speakerName}说】$speakerReply"))
                        }

                        val response = llmGateway.chat(request, resolved)
                        val reply = response.content.trim()

                        // Safety check; skipped (treated as passed) when it cannot be charged or fails
                        val safetyResult: SafetyResult =
                            if (featureCreditGate.check(CreditPolicy.Feature.SAFETY, CreditPolicy.Feature.estimateText(reply)) != null) {
                                SafetyResult.Success
                            } else {
                                try {
                                    val result = safetyChecker.checkSafety(reply, llmConfig)
                                    featureCreditGate.charge(CreditPolicy.Feature.SAFETY, CreditPolicy.Feature.estimateText(reply), "persona=${persona.name}")
                                    result
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    SafetyResult.Success
                                }
                            }

                        // A rejected reply is replaced by the localized fallback text. A passed
                        // but blank reply becomes null and is not stored.
                        val finalReply: String? = when (safetyResult) {
                            is SafetyResult.ReviewRejected -> {
                                AppLogger.warn("Xingang-Safety", "GroupChat hard reject: persona=${persona.name} type=${safetyResult.type}")
                                context.getString(ModerationCategories.fallbackCategory)
                            }
                            is SafetyResult.Success -> if (reply.isNotBlank()) reply else null
                        }

                        // Non-streaming: write complete message with persona.id as partId
                        if (finalReply != null && finalReply.isNotBlank()) {
                            // The persona id is used as both sender and personaId. A reply joins
                            // roundReplies only once it is stored, so a persona whose reply fails
                            // or is blank adds nothing for the personas after it.
                            val replyId = chatRepo.sendMessage(groupId, finalReply, isFromUser = false, senderPersonaId = persona.id, personaId = persona.id)
                            roundReplies.add(persona.name to finalReply)
                            val replyTime = System.currentTimeMillis()
                            messages.update { list ->
                                list + ChatMessage(replyId, MessageRole.ASSISTANT, finalReply, replyTime, false, persona.id, false, persona.id, false, null)
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // The error is classified first by exception type, then by "HTTP 401" or
                        // "HTTP 429" in the message. The dialog holds one message, so a later
                        // persona's error replaces an earlier one.
                        val errorText = if (e is UnknownHostException) {
                            context.getString(R.string.error_network_unreachable)
                        } else if (e is SocketTimeoutException) {
                            context.getString(R.string.error_timeout)
                        } else {
                            val message = e.message ?: ""
                            if (message.contains("HTTP 401")) {
                                context.getString(R.string.error_unauthorized)
                            } else if (message.contains("HTTP 429")) {
                                context.getString(R.string.error_rate_limited)
                            } else {
                                context.getString(R.string.error_generic)
                            }
                        }
                        dialogMessage.value = "${persona.name}: $errorText"
                    } finally {
                        // Cleared after every persona, whether its reply succeeded or failed.
                        typingSpeaker.value = null
                    }
                }
            } finally {
                // Always runs once the lock is held, so a failure while storing the user message
                // still resets loading and frees the lock for the next send.
                isLoading.value = false
                mutex.unlock()
            }
        }
    }

}
