/*
 * Runs a multi-step persona wizard and the persona list around it. Everything is published as one
 * WizardUiState through a StateFlow, plus a Boolean event through a SharedFlow. Setters and
 * toggles edit the draft and the interests, tags and styles selections, and validateStep decides
 * whether a step may move forward. refresh, and autoGenerate through the LLM router, pass the
 * draft to generateReply, which persists it and reports the outcome. loadPersona rebuilds a draft
 * from a stored persona and keeps it as the baseline for diffing a later update. Coroutines
 * started in init keep the list and the active id current.
 */
package unnamed

import chat.anai.app.R
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * All dependencies come in through the constructor; application goes to AndroidViewModel and only
 * its application context is kept.
 */
class PersonaViewModel(
    private val repository: PersonaRepository,
    private val personaStateRepository: PersonaStateRepository,
    private val settingsStore: SettingsStore,
    private val authManager: AuthManager,
    private val subscriptionManager: SubscriptionManager,
    private val creditManager: CreditManager,
    private val llmGateway: LlmGateway,
    private val safetyChecker: ContentSafetyChecker,
    private val featureCreditGate: FeatureCreditGate,
    private val resolveLlmConfig: ResolveLlmConfig,
    private val sharedAppContainer: ChatComponent,
    private val personaSeedStore: PersonaSeedStore,
    private val cityAddressResolver: PersonaSeedGenerator.PersonaDataSource,
    private val defaultKittenProvisioner: KittenProvisioner,
    application: Application,
    ) : AndroidViewModel(application) {
    /**
     * Used to resolve string resources for errors and status text and to format credit-gate
     * messages; the application context outlives the ViewModel, unlike a screen context.
     */
    private val appContext = application.applicationContext
    /**
     * The single source of UI state; every change goes through update or a direct value assignment
     * here.
     */
    private val _uiState = MutableStateFlow(WizardUiState())
    val uiState: StateFlow<WizardUiState> = _uiState
    /**
     * Emits true after a new persona is saved and false after an existing one is updated. The
     * extra buffer of one lets tryEmit succeed without suspending when a collector lags; with no
     * collector the value is dropped, since replay is zero.
     */
    private val _events = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val uiEvents: SharedFlow<Boolean> = _events
    /**
     * Job of the running autoGenerate; while it is active, further autoGenerate calls return
     * early, and cancelAndReset cancels it.
     */
    private var loadJob: Job? = null

    init {
        viewModelScope.launch {
            // Copies every emission of the repository's persona list into state for as long as the
            // ViewModel lives.
            repository.getAll().collect { rows ->
                _uiState.update { state -> state.copy(personas = rows) }
            }
        }
        viewModelScope.launch {
            try {
                // Suspends until provisioning reports true. Any failure is swallowed so the
                // empty-list check below still runs, including first throwing when the flow ends
                // without a true value.
                defaultKittenProvisioner.provisioningState.first { it }
            } catch (_: Throwable) {
            }

            // Takes one snapshot of the list; when no persona exists after provisioning, the
            // wizard returns to its first step with loading set.
            val rows = repository.getAll().first()
            if (rows.isEmpty()) {
                finishOnboarding()
            }
        }
        viewModelScope.launch {
            // activePersonaId is only ever copied from stored settings, so switchPersona's write
            // reaches the UI through this collector.
            settingsStore.settingsFlow.collect { settings ->
                _uiState.update { state -> state.copy(activePersonaId = settings.activePersonaId) }
            }
        }
        viewModelScope.launch {
            // Started once per ViewModel; its result is not read here.
            subscriptionManager.syncSubscriptionState()
        }
    }

    /**
     * Set while a refresh save runs; refresh's compareAndSet lets only one save start, and its
     * finally block clears the flag.
     */
    private val isRefreshing = AtomicBoolean(false)

    fun stepBack() {
        // Moves back one step but never below zero and clears any error; going backwards runs no
        // validation.
        _uiState.update { state ->
            state.copy(
                step = if (state.step > 0) state.step - 1 else state.step,
                error = null,
            )
        }
    }

    fun advanceStep() {
        val current = _uiState.value.step
        // On failure validateStep has already written the error and the step stays. On success the
        // step rises by one, capped at StepCount - 1, so from step 7 it stays at 7.
        if (validateStep(current)) {
            _uiState.update { state ->
                state.copy(
                    step = if (current < StepCount - 1) current + 1 else current,
                    error = null,
                )
            }
        }
    }

    fun setName(name: String) {
        // Text inputs in these setters keep only their first 1000 characters; for example, a
        // 1200-character name is stored as its first 1000.
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(name = name.take(1000)))
        }
    }

    fun setBio(bio: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(bio = bio.take(1000)))
        }
    }

    fun setAvatarUri(uri: String) {
        // URI and path setters store the string as given, with no length cap or check.
        _uiState.update { state -> state.copy(draft = state.draft.copy(avatarUri = uri)) }
    }

    fun setCoverUri(uri: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(chatBackgroundUri = uri))
        }
    }

    fun setBackgroundUri(uri: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(diaryBackgroundUri = uri))
        }
    }

    fun setChatMode(mode: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(evolutionMode = mode))
        }
    }

    fun togglePersonality(id: String) {
        // Adds the id when absent and removes it when present, so two calls with the same id
        // restore the original set.
        _uiState.update { state ->
            val interests = if (id in state.interests) state.interests - id else state.interests + id
            state.copy(interests = interests)
        }
    }

    fun setIntro(text: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(immutableTraitsText = text.take(1000)))
        }
    }

    fun toggleSpeakingStyle(id: String) {
        _uiState.update { state ->
            val styles = if (id in state.styles) state.styles - id else state.styles + id
            state.copy(styles = styles)
        }
    }

    fun setStyleMode(mode: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(socialMode = mode))
        }
    }

    fun setTics(tics: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(speakingTics = tics.take(1000)))
        }
    }

    fun setFreeText(free: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(speakingFree = free.take(1000)))
        }
    }

    fun setTag(topics: String) {
        // loadPersona fills this same field from the stored boundaries text, one topic per line.
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(neverTopics = topics.take(1000)))
        }
    }

    fun toggleCustomTag(tag: String) {
        // Only the tags selection changes; draft.customPersonalityTags keeps the tag, so a custom
        // tag toggled off stays in the draft's list.
        _uiState.update { state ->
            val tags = if (tag in state.tags) state.tags - tag else state.tags + tag
            state.copy(tags = tags)
        }
    }

    fun addCustomPersonalityTag(tag: String) {
        val normalized = tag.trim()
        // Whitespace is trimmed first, so blank or whitespace-only input changes nothing.
        if (normalized.isBlank()) return

        _uiState.update { state ->
            val draft = state.draft
            // Duplicates are checked against the draft's list, not the tags set, so re-adding a
            // tag that was toggled off does not select it again.
            if (normalized in draft.customPersonalityTags) {
                state
            } else {
                state.copy(
                    draft = draft.copy(customPersonalityTags = draft.customPersonalityTags + normalized),
                    tags = state.tags + normalized,
                )
            }
        }
    }

    fun setVoiceId(id: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(voicePresetId = id, voiceSpeed = 1f, voicePitch = 1f))
        }
    }

    fun setVolume(volume: Float) {
        // The value lands in voicePitch, the same field setVoiceId resets and loadPersona reads
        // from the voice JSON's pitch.
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(voicePitch = volume))
        }
    }

    fun setSpeed(speed: Float) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(voiceSpeed = speed))
        }
    }

    fun setEnabled(enabled: Boolean) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(wantBackground = enabled))
        }
    }

    fun setSignature(line: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(backgroundLine = line.take(1000)))
        }
    }

    fun setKeyword(word: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(archiveTriggerWord = word.take(1000)))
        }
    }

    fun setImagePath(path: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(voiceCloneAudioPath = path))
        }
    }

    fun setQuery(q: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(qCallYou = q))
        }
    }

    fun setAvatarId(id: String) {
        _uiState.update { state ->
            state.copy(draft = state.draft.copy(voiceCloneId = id))
        }
    }

    /**
     * Checks the current snapshot for the given step. On failure it writes a localized error into
     * state and returns false. Steps without a branch, such as StepName, StepRhythm and
     * StepGenerate, always pass with no state change.
     */
    fun validateStep(step: Int): Boolean {
        val snapshot = _uiState.value
        val draft = snapshot.draft

        when (step) {
            StepRelationship -> {
                // Counts the traits the catalog resolves from the interest ids plus the custom
                // tags; 3 to 7 inclusive pass, while 2 or 8 fail.
                val interestTraits = RelationshipTraitCatalog.resolveSelectedTraits(snapshot.interests, snapshot.tags.toList())
                if (interestTraits.size < 3) {
                    _uiState.update { state -> state.copy(error = appContext.getString(R.string.persona_error_too_few_traits)) }
                    return false
                }
                if (interestTraits.size > 7) {
                    _uiState.update { state -> state.copy(error = appContext.getString(R.string.persona_error_too_many_traits)) }
                    return false
                }
            }
            StepOpening -> {
                // This step needs at least one style chip or free text, at most 7 chips, and
                // non-blank tics, checked in that order.
                if (snapshot.styles.isEmpty() && draft.speakingFree.isBlank()) {
                    _uiState.update { state -> state.copy(error = appContext.getString(R.string.persona_error_style_required)) }
                    return false
                }
                if (snapshot.styles.size > 7) {
                    _uiState.update { state -> state.copy(error = appContext.getString(R.string.persona_error_too_many_styles)) }
                    return false
                }
                if (snapshot.styles.isEmpty() && draft.speakingFree.isBlank()) {
                    _uiState.update { state -> state.copy(error = appContext.getString(R.string.persona_error_speaking_free_required)) }
                    return false
                }
                if (draft.speakingTics.isBlank()) {
                    _uiState.update { state -> state.copy(error = appContext.getString(R.string.persona_error_speaking_tics_required)) }
                    return false
                }
            }
            // resetState seeds a default trigger word, so this fails only after the user clears
            // it.
            StepNever -> if (draft.archiveTriggerWord.isBlank()) {
                _uiState.update { state -> state.copy(error = appContext.getString(R.string.persona_error_archive_word_required)) }
                return false
            }
        }
        return true
    }

    fun refresh() {
        // StepGenerate has no branch in validateStep, so this call always returns true and writes
        // nothing.
        if (!validateStep(StepGenerate)) return
        // Only one save at a time: a second call while the flag is set returns without doing
        // anything.
        if (!isRefreshing.compareAndSet(false, true)) return
        // The snapshot is taken before launching, so edits made while the save runs are not part
        // of it.
        val snapshot = _uiState.value
        viewModelScope.launch {
            try {
                // Arguments are positional: interests become trait ids, tags custom tags, and
                // styles style ids. finished becomes existingPersonaId and its negation
                // shouldActivate, so a persona opened with loadPersona is updated without
                // activation, while a new one is created and activated with safety review kept.
                val persisted = generateReply(snapshot.draft, snapshot.interests, snapshot.tags, snapshot.styles, snapshot.finished, !snapshot.finished, false)

                // Reached only on success; every other outcome throws CancellationException from
                // generateReply, which ends this coroutine as cancelled and skips seed creation.
                ensurePersonaSeed(persisted.id, persisted.name)
            } finally {
                // Cleared on every outcome, including cancellation, so refresh can run again.
                isRefreshing.set(false)
            }
        }
    }

    fun finishOnboarding() {
        // The wizard is reset first and loading is set afterwards, in a separate update.
        resetState()
        _uiState.update { state -> state.copy(loading = true) }
    }

    private fun resetState() {
        // Clears step, draft, selections, error and finished. personas, activePersonaId, loading,
        // busy and savedDraft are left as they were.
        _uiState.update { state ->
            state.copy(
                step = StepName,
                draft = PersonaDraft(archiveTriggerWord = appContext.getString(R.string.persona_default_archive_word)),
                interests = emptySet(),
                tags = emptySet(),
                styles = emptySet(),
                error = null,
                finished = false,
            )
        }
    }

    // ==================== PersonaVM ====================

    fun loadPersona(persona: Persona) {
        viewModelScope.launch {
            // The reset runs first, so draft fields not filled below take fresh PersonaDraft
            // defaults rather than values from a previous edit.
            resetState()
            var draft = PersonaDraft(
                id = persona.id,
                name = persona.name,
                bio = persona.bio,
                avatarUri = persona.avatarUri,
                chatBackgroundUri = persona.chatBackgroundUri,
                diaryBackgroundUri = persona.diaryBackgroundUri,
                personality = persona.personality,
                speakingStyle = persona.speakingStyle,
                wantBackground = persona.background.isNotBlank(),
                backgroundLine = persona.background,
                background = persona.background,
                archiveTriggerWord = persona.archiveTriggerWord,
                slug = persona.slug,
                vibe = persona.vibe,
                boundaries = persona.boundaries,
            )

            // Parse personality traits back to selection
            val parsedTags = persona.personality.split(",").map { it.trim() }.filter { it.isNotBlank() }
            // Each comma-separated entry is cut at its first "|" and matched by catalog key. For
            // example, "A|1, B" with A a catalog key and B not gives interests {A's id} and custom
            // tags ["B"].
            val interests = linkedSetOf<String>()
            val remainingTags = mutableListOf<String>()
            parsedTags.forEach { value ->
                val key = value.substringBefore("|")
                val match = RelationshipTraitCatalog.traits.firstOrNull { it.key == key }
                if (match != null) interests += match.id else remainingTags += key
            }
            draft = draft.copy(customPersonalityTags = remainingTags)

            // Parse speaking style
            val legacyTicsIndex = persona.speakingStyle.indexOf("，口癖：")
            val speakingStyleWithoutTics =
                if (legacyTicsIndex == -1) persona.speakingStyle else persona.speakingStyle.substring(0, legacyTicsIndex)
            if (legacyTicsIndex != -1) {
                draft = draft.copy(speakingTics = persona.speakingStyle.substring(legacyTicsIndex + 4))
            }
            val parts = speakingStyleWithoutTics.split("、").map { it.trim() }.filter { it.isNotBlank() }
            val styles = linkedSetOf<String>()
            val freeParts = mutableListOf<String>()
            parts.forEach { part ->
                val match = RelationshipTraitCatalog.styleTags.firstOrNull { it.key == part }
                if (match != null) styles += match.id else freeParts += part
            }
            // The free text gets the whole pre-marker style text only when no part matched a
            // catalog style. For example, "A、B" with A a key gives styles {A's id} and leaves
            // speakingFree empty.
            if (styles.isEmpty() && speakingStyleWithoutTics.isNotBlank()) {
                draft = draft.copy(speakingFree = speakingStyleWithoutTics)
            }

            // Parse the vibe JSON for extended fields
            try {
                // Fields are read one by one, and missing or mistyped values take the defaults
                // shown. If parsing throws, the draft keeps whatever was copied before the failure
                // and the exception is only logged.
                val ssJson = JsonParser.parseToMap(persona.vibe)
                val rhythm = ssJson["rhythm"] as? Map<*, *>
                if (rhythm != null) {
                    val proactivity = rhythm["proactivity"] as? Map<*, *>
                    if (proactivity != null) {
                        draft = draft.copy(
                            proactiveEnabled = proactivity["enabled"] as? Boolean ?: false,
                            proactiveFrequency = proactivity["frequency"] as? String ?: "normal",
                            proactiveQuietStart = (proactivity["quietHours"] as? List<*>)?.getOrNull(0)?.let { (it as? Number)?.toInt() } ?: 23,
                            proactiveQuietEnd = (proactivity["quietHours"] as? List<*>)?.getOrNull(1)?.let { (it as? Number)?.toInt() } ?: 7,
                            proactiveNote = proactivity["note"] as? String ?: "",
                        )
                    }
                }
                val skills = ssJson["skills"] as? Map<*, *>
                if (skills != null) {
                    draft = draft.copy(
                        skillVision = skills["vision"] as? Boolean ?: false,
                        skillFile = skills["document"] as? Boolean ?: false,
                        skillWeb = skills["webSearch"] as? Boolean ?: false,
                        skillMusic = skills["music"] as? Boolean ?: false,
                        skillVoice = skills["voice"] as? Boolean ?: false,
                    )
                }
                val voiceJson = ssJson["voice"] as? Map<*, *>
                if (voiceJson != null) {
                    draft = draft.copy(
                        voicePresetId = voiceJson["presetId"] as? String ?: "crystal_girl_18",
                        voiceSpeed = (voiceJson["speed"] as? Number)?.toFloat() ?: 1f,
                        voicePitch = (voiceJson["pitch"] as? Number)?.toFloat() ?: 1f,
                        voiceCloneAudioPath = voiceJson["cloneAudioPath"] as? String ?: "",
                        voiceCloneId = voiceJson["cloneVoiceId"] as? String ?: "",
                    )
                }
                val social = ssJson["social"] as? Map<*, *>
                if (social != null) {
                    draft = draft.copy(socialMode = (social["mode"] as? String) ?: "minimal")
                }
                val userAlias = ssJson["userAlias"] as? String
                if (userAlias != null) {
                    draft = draft.copy(qCallYou = userAlias)
                }
            } catch (e: Exception) {
                AppLogger.warn("PersonaViewModel", "Exception ignored", e)
            }

            // Parse boundaries for extended fields
            if (persona.boundaries.isNotBlank()) {
                // The capture runs to the end of the line, since "." does not match a newline. The
                // enumeration separators are then turned into newlines, so "a、b" becomes two
                // lines.
                val neverTopicsMatch = Regex("禁止话题：(.+)").find(persona.boundaries)
                if (neverTopicsMatch != null) {
                    val tagsStr = neverTopicsMatch.groupValues[1].trim().replace("、", "\n")
                    draft = draft.copy(neverTopics = tagsStr)
                }
            }

            // Load extended state from PersonaStateRepository
            try {
                // If this load fails, the draft built above is kept; only evolutionMode and the
                // immutable traits text come from this state.
                val stateEntity = personaStateRepository.loadPersonaState(persona.id)
                // Unreadable immutable-traits JSON yields an empty list, so the traits text becomes empty rather than
                // failing the load.
                val restoredTools = try {
                    JsonParser.json.decodeFromString(ListSerializer(String.serializer()), stateEntity.immutableTraits)
                } catch (_: Exception) {
                    emptyList()
                }

                draft = draft.copy(
                    evolutionMode = stateEntity.evolutionMode,
                    immutableTraitsText = restoredTools.joinToString("\n"),
                )
            } catch (e: Exception) {
                AppLogger.warn("PersonaViewModel", "Failed to load persona state", e)
            }

            // savedDraft is stored as the baseline that generateReply diffs against. finished =
            // true makes refresh treat the next save as an update of this persona's id. tags is
            // rebuilt from the unmatched personality entries.
            _uiState.update { state ->
                state.copy(
                    loading = true,
                    draft = draft,
                    interests = interests,
                    tags = draft.customPersonalityTags.toSet(),
                    styles = styles,
                    savedDraft = draft,
                    finished = true,
                )
            }
        }
    }

    fun deletePersona(personaId: String) {
        viewModelScope.launch {
            // Runs in order: the repository call for the id, removal of its stored seed, then
            // analytics. If no persona remains afterwards, the wizard resets just as in init.
            repository.syncItems(personaId)
            personaSeedStore.remove(personaId)
            AnalyticsTracker3.INSTANCE.trackPersonaDelete(personaId, -1)

            val remaining = repository.getAll().first()
            if (remaining.isEmpty()) {
                finishOnboarding()
            }
        }
    }

    /**
     * Auto-create a default PersonaSeed if none exists for this persona.
     */
    private fun ensurePersonaSeed(personaId: String, personaName: String) {
        // Returns early when a seed already exists, so repeated refresh saves of the same id keep
        // the first seed. This function does not suspend and is called only after a successful
        // save.
        if (personaSeedStore.get(personaId) != null) return

        // Mask 8388575 keeps every field of the office-worker preset but the city (bit 5).
        var seed = PersonaSeed.copyWithDefaults(
            PersonaSeed.Companion.ofKind("office_worker"), "", "", 0, "", null, "苏州", "", 0.0, 0.0, "", "", false, "", "",
            0L, "", 0L, 0.0, "", 0L, 0L, emptyList<Any>(), emptyList<Any>(), 8388575, null,
        )
        // Best-effort: failures of the address lookup keep the default seed.
        try {
            seed = cityAddressResolver.refine(seed)
        } catch (_: Exception) {
        }
        // Stores the refined seed, or the default when the lookup threw.
        personaSeedStore.put(personaId, seed)
        AppLogger.info("PersonaViewModel", "Auto-created PersonaSeed for $personaId ($personaName)")
    }

    fun switchPersona(id: String) {
        viewModelScope.launch {
            // Writes only the setting; the settings collector started in init then updates
            // activePersonaId in state.
            settingsStore.setActivePersona(id)
        }
    }

    // ==================== Generation ====================

    /** The quick setup's voice preset and call model, read once by the next autoGenerate. */
    private var quickChoice: Pair<String?, String?>? = null

    /**
     * The wizard's quick setup: generates a persona from the chosen archetype (as the personality
     * hint) for the given gender, with the picked voice preset, call model and cloned voice.
     */
    fun quickCreate(
        gender: String,
        archetype: String,
        voiceKey: String?,
        callModel: String?,
        customVoiceId: String?,
        customVoiceName: String?,
    ) {
        // Set before autoGenerate so that run reads it. autoGenerate clears it on entry even when
        // the call then returns early because a job is running or credit is blocked.
        quickChoice = voiceKey to callModel
        autoGenerate(aiGender = gender, personalityHint = archetype, voiceCloneId = customVoiceId)
    }

    fun autoGenerate(
        aiGender: String,
        ageRange: String = "",
        personalityHint: String? = null,
        speakingHint: String? = null,
        extraHint: String? = null,
        voiceCloneId: String? = null,
        voiceCloneAudioPath: String? = null,
    ) {
        // Read and cleared first, so one quick choice applies to at most one run.
        val quick = quickChoice
        quickChoice = null
        // Only one generation runs at a time; a call made while the job is active returns
        // silently.
        if (loadJob?.isActive == true) return

        // The credit check runs before any state change; a non-null block becomes the error, and
        // busy and status stay untouched.
        val block = featureCreditGate.check(CreditPolicy.Feature.LLM_ASSIST, CreditPolicy.Feature.estimate(0, 0))
        if (block != null) {
            _uiState.update { state -> state.copy(error = block.toMessage(appContext)) }
            return
        }

        // Map the localized gender labels to the values the generator uses
        val gender = when (aiGender) {
            appContext.getString(R.string.gender_male_label) -> "男"
            appContext.getString(R.string.gender_female_label) -> "女"
            else -> aiGender
        }

        // busy and the preparing status are set before the launch, so progress shows at once.
        _uiState.update { state ->
            state.copy(
                error = null,
                busy = true,
                statusText = appContext.getString(R.string.persona_ai_status_preparing),
            )
        }

        loadJob = viewModelScope.launch {
            try {
                val settings = settingsStore.settingsFlow.first()
                // Config comes from the first settings emission at temperature 0.85.
                val config = resolveLlmConfig.complete(settings, temperature = 0.85)
                val generator = sharedAppContainer.llmRouter
                _uiState.update { state ->
                    state.copy(statusText = appContext.getString(R.string.persona_ai_status_generating))
                }
                val generated = generator.generateForUser(gender, ageRange, config, personalityHint, speakingHint, extraHint, kotlin.random.Random.Default)
                // A null result ends the run with an error and clears busy and status; nothing is
                // saved.
                if (generated == null) {
                    _uiState.update { state ->
                        state.copy(
                            error = appContext.getString(R.string.persona_ai_generation_empty),
                            busy = false,
                            statusText = "",
                        )
                    }
                    return@launch
                }

                val generatedDraft = generated.draft
                val styleIds = generator.filterSpeakingStyles(generated.character)
                var archiveWord = generatedDraft.archiveTriggerWord
                if (archiveWord.isBlank()) {
                    archiveWord = appContext.getString(R.string.persona_fallback_archive_word)
                }
                val presetId = generatedDraft.voicePresetId
                // The voice preset is the quick-setup key when set, else the generated id when
                // non-blank, else the default for the generated gender. For example, with no quick
                // choice and a blank id, the result is localizeCity(aiGender). The clone arguments
                // and the quick call model override generated values only when non-null.
                val finalDraft = generatedDraft.copy(
                    archiveTriggerWord = archiveWord,
                    voicePresetId = quick?.first ?: if (presetId.isBlank()) localizeCity(generatedDraft.aiGender) else presetId,
                    live2dModel = quick?.second ?: generatedDraft.live2dModel,
                    voiceCloneAudioPath = voiceCloneAudioPath ?: generatedDraft.voiceCloneAudioPath,
                    voiceCloneId = voiceCloneId ?: generatedDraft.voiceCloneId,
                )

                // Saved as a new persona and activated, with isAutoSave skipping safety review;
                // interestIds keeps its empty default.
                val persona = generateReply(
                    finalDraft,
                    customTags = finalDraft.customPersonalityTags.toSet(),
                    styleIds = styleIds,
                    existingPersonaId = false,
                    shouldActivate = true,
                    isAutoSave = true,
                )
                // The refine runs after the persona is stored. If it throws, the generic catch
                // below reports generation failure even though the persona already exists.
                val seed = cityAddressResolver.refine(generated.seed)
                personaSeedStore.put(persona.id, seed)
                _uiState.update { state -> state.copy(busy = false, statusText = "") }
            } catch (e: CancellationException) {
                // Covers cancelAndReset and generateReply's non-success branches. It clears busy
                // and status but keeps any error generateReply set, then rethrows so the
                // cancellation completes.
                _uiState.update { state -> state.copy(busy = false, statusText = "") }
                throw e
            } catch (e: Exception) {
                _uiState.update { state ->
                    state.copy(
                        error = appContext.getString(R.string.persona_ai_generation_failed),
                        busy = false,
                        statusText = "",
                    )
                }
            } finally {
                // Identity check: loadJob is cleared only if it still refers to this coroutine, so
                // a job started after a cancel keeps its reference.
                if (loadJob === coroutineContext[Job]) loadJob = null
            }
        }
    }

    /**
     * Persists the draft through the persona service and returns the saved persona. Every
     * non-success result writes its message into error and throws CancellationException, so a
     * calling coroutine ends as cancelled rather than crashing.
     */
    private suspend fun generateReply(
        draft: PersonaDraft,
        interestIds: Set<String> = emptySet(),
        customTags: Set<String> = draft.customPersonalityTags.toSet(),
        styleIds: Set<String>,
        existingPersonaId: Boolean = false,
        shouldActivate: Boolean = false,
        isAutoSave: Boolean = false,
    ): Persona {
        val previousDraft = if (existingPersonaId) {
            // For updates, affectedFields is the diff between savedDraft and this draft, or an
            // empty set without a baseline; new personas pass null.
            _uiState.value.savedDraft?.let { PersonaDraftDiff.resolve(it, draft) } ?: emptySet()
        } else {
            null
        }

        return when (
            val result = sharedAppContainer.personaService.persist(
                draft = draft,
                traitIds = interestIds,
                customTraitTags = customTags,
                styleTagIds = styleIds,
                agentId = authManager.getUserId(),
                affectedFields = previousDraft,
                forceUpdate = existingPersonaId,
                skipSafetyReview = isAutoSave,
            )
        ) {
            is PersonaSaver.PersistResult.Success -> {
                if (shouldActivate) {
                    settingsStore.setActivePersona(result.persona.id)
                }
                // true for a new persona and false for an update.
                _events.tryEmit(!existingPersonaId)

                if (existingPersonaId) {
                    AnalyticsTracker3.INSTANCE.trackPersonaEdit(result.persona.id, "")
                } else {
                    // True when the draft has any custom tag, tics or free speaking text.
                    val hasCustom = draft.customPersonalityTags.isNotEmpty()
                        || draft.speakingTics.isNotBlank()
                        || draft.speakingFree.isNotBlank()

                    AnalyticsTracker3.INSTANCE.trackPersonaCreate("manual", hasCustom)
                    MessageStats.reportAttempt()
                }

                result.persona
            }

            is PersonaSaver.PersistResult.Gated -> {
                _uiState.value = _uiState.value.copy(error = result.message)
                throw CancellationException("Gated: " + result.message)
            }

            is PersonaSaver.PersistResult.SafetyRejected -> {
                // substringAfter returns "" when the prefix is absent, so the full message is
                // shown. Otherwise the text after the prefix is mapped to a moderation-category
                // string resource.
                val rawReason = result.message.substringAfter("内容未通过安全审核：", "")

                _uiState.value = _uiState.value.copy(
                    error = if (rawReason.isNotBlank()) {
                        appContext.getString(ModerationCategories.INSTANCE.toCategory(rawReason))
                    } else {
                        result.message
                    },
                )
                throw CancellationException("Safety rejected: " + result.message)
            }

            is PersonaSaver.PersistResult.Error -> {
                _uiState.value = _uiState.value.copy(error = result.message)
                throw CancellationException("Error: " + result.message)
            }
        }
    }

    // ==================== Helpers ====================

    suspend fun readSetting(key: String): String? {
        return try {
            // A missing key gives null.
            settingsStore.settingsFlow.first().apiKeys[key]
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still stops; any other failure
            // gives null.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    fun getCurrentUserId(): String? {
        return try {
            // Returns authManager.getToken(); any exception gives null.
            authManager.getToken()
        } catch (_: Exception) {
            null
        }
    }

    private fun localizeCity(aiGender: String): String {
        // Default voice preset id for the gender, taken from VoicePresets.
        return VoicePresets.INSTANCE.defaultPresetId(aiGender)
    }

    fun clearError() {
        _uiState.update { state -> state.copy(error = null) }
    }

    fun cancelAndReset() {
        // Cancels the generation first; the job's cancellation branch also clears busy and status
        // once it runs. resetState then returns the wizard to step 0.
        loadJob?.cancel()
        _uiState.update { state ->
            state.copy(loading = false, busy = false, statusText = "")
        }
        resetState()
    }

    companion object {
        /**
         * Step indices. 3 and 6 have no constant, so validateStep passes them. StepCount of 8 caps
         * advanceStep at step 7.
         */
        const val StepName = 0
        const val StepRhythm = 1
        const val StepRelationship = 2
        const val StepOpening = 4
        const val StepNever = 5
        const val StepGenerate = 7
        const val StepCount = 8
    }
}
