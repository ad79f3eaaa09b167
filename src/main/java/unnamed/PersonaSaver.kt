/*
 * Turns a PersonaDraft into a stored Persona and updated persona state through the single suspend
 * call persist. It caps the draft's free-text fields at 1000 characters. It can gate, review and
 * charge a safety check over the joined text of the selected fields. It then builds trait, style,
 * background and never-topics strings and a configJson through buildConfigJson. The ID comes from
 * the draft on forced updates, from agentId plus a timestamp, or from uuidProvider. Failures come
 * back as PersistResult variants, except cancellation, which is rethrown.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.serialization.encodeToString

/**
 * Persists a [PersonaDraft] into the database. Handles field truncation, safety review,
 * configJson assembly, avatar handling, and rhythm settings.
 */
class PersonaSaver(
    private val personaRepository: PersonaRepository,
    private val personaStateRepository: PersonaStateRepository,
    private val featureCreditGate: FeatureCreditGate,
    private val contentSafetyChecker: ContentSafetyChecker,
    private val stringProvider: StringProvider,
    private val uuidProvider: UuidProvider
) {

    companion object {
        private const val TAG = "Lumen-PersistPersona"
    }

    /**
     * Gated means the credit gate blocked the safety check, SafetyRejected means the review
     * refused the text, and Error covers non-cancellation exceptions while saving.
     */
    sealed class PersistResult {
        data class Success(val persona: Persona) : PersistResult()
        data class Error(val message: String) : PersistResult()
        data class Gated(val message: String) : PersistResult()
        data class SafetyRejected(val message: String) : PersistResult()
    }

    suspend fun persist(
        draft: PersonaDraft,
        traitIds: Set<String> = emptySet(),
        customTraitTags: Set<String> = emptySet(),
        styleTagIds: Set<String> = emptySet(),
        agentId: String? = null,
        forceUpdate: Boolean = false,
        affectedFields: Set<String>? = null,
        skipSafetyReview: Boolean = false
    ): PersistResult {
        // 1. Truncate fields
        val fields = listOf(
            "bio" to draft.bio,
            "personality" to draft.personality,
            "speakingStyle" to draft.speakingStyle,
            "speakingFree" to draft.speakingFree,
            "speakingTics" to draft.speakingTics,
            "background" to draft.background,
            "backgroundLine" to draft.backgroundLine,
            "boundaries" to draft.boundaries,
            "neverTopics" to draft.neverTopics,
            "proactiveNote" to draft.proactiveNote,
            "immutableTraitsText" to draft.immutableTraitsText,
            "archiveTriggerWord" to draft.archiveTriggerWord
        ).map { (key, value) -> key to value.take(1000) }
        // Uses the same 1000-character cap as fields above; fields feeds the safety check while
        // truncated feeds storage, so both lists must name the same draft properties.
        val truncated = draft.copy(
            bio = draft.bio.take(1000),
            personality = draft.personality.take(1000),
            speakingStyle = draft.speakingStyle.take(1000),
            speakingFree = draft.speakingFree.take(1000),
            speakingTics = draft.speakingTics.take(1000),
            background = draft.background.take(1000),
            backgroundLine = draft.backgroundLine.take(1000),
            boundaries = draft.boundaries.take(1000),
            neverTopics = draft.neverTopics.take(1000),
            proactiveNote = draft.proactiveNote.take(1000),
            immutableTraitsText = draft.immutableTraitsText.take(1000),
            archiveTriggerWord = draft.archiveTriggerWord.take(1000)
        )

        // 2. Content safety check (only the affected fields, if given)
        val targetFields = fields.filter { (key, _) -> affectedFields == null || affectedFields.contains(key) }
        // Only non-blank values are joined with newlines; with affectedFields {"bio"} and a blank
        // bio, fullText is empty and the review and charge are skipped entirely.
        val fullText = targetFields.map { it.second }.filter { it.isNotBlank() }.joinToString("\n")
        if (fullText.isNotBlank() && !skipSafetyReview) {
            // The gate is checked before the review and the charge comes only after the text
            // passes, so neither a gated nor a rejected save reaches the charge.
            val category = CreditPolicy.Feature.estimateText(fullText)
            val tier = featureCreditGate.check(CreditPolicy.Feature.SAFETY, category)
            if (tier != null) {
                return PersistResult.Gated(tier.toMessage(stringProvider))
            }
            val reviewResult = contentSafetyChecker.checkSafety(fullText, SafetyIntensity.ZERO)
            if (reviewResult is SafetyResult.ReviewRejected) {
                AppLogger.warn(TAG, "Persona review rejected: type=${reviewResult.type}")
                // Only ReviewRejected stops the save; any other SafetyResult falls through to the
                // charge.
                return PersistResult.SafetyRejected("内容未通过安全审核：${reviewResult.type}")
            }
            featureCreditGate.charge(CreditPolicy.Feature.SAFETY, category, "persona content safety")
        }

        // 3. Build combined fields
        val traits = RelationshipTraitCatalog.resolveSelectedTraits(traitIds, customTraitTags.toList())
        // A keyword matching a catalog trait id is stored as "id|label"; a custom tag with no
        // match stays as the raw keyword, and all are joined with ", ".
        val combinedTraits = traits.joinToString(", ") { keyword ->
            val trait = RelationshipTraitCatalog.traits.find { it.id == keyword }
            if (trait != null) "${trait.id}|${trait.label}" else keyword
        }

        // Style tag IDs with no catalog entry are dropped by mapNotNull rather than failing.
        val styleTitles = styleTagIds.mapNotNull { id ->
            RelationshipTraitCatalog.styleTags.find { it.id == id }?.title
        }.joinToString("、")

        // Precedence is free-form speaking text, then the selected style titles, then plain
        // speakingStyle; the tics suffix is appended only in the first two branches.
        val combinedStyle = when {
            truncated.speakingFree.isNotBlank() -> "${truncated.speakingFree}${if (truncated.speakingTics.isNotBlank()) "，口癖：${truncated.speakingTics}" else ""}"
            styleTitles.isNotBlank() -> "$styleTitles${if (truncated.speakingTics.isNotBlank()) "，口癖：${truncated.speakingTics}" else ""}"
            else -> truncated.speakingStyle
        }

        val configJson = buildConfigJson(truncated)

        // The background line is stored only when wantBackground is set, otherwise an empty string
        // is saved even if backgroundLine has text.
        val combinedBackground = if (truncated.wantBackground) truncated.backgroundLine else ""
        val combinedNeverTopics = buildNeverTopicsText(truncated)

        val finalName = PersonaNameFormatter.format(truncated.name)

        // 4. Determine persona ID
        val resolvedId = when {
            // forceUpdate with a blank draft id falls through to the agent or UUID branch, so the
            // save then gets a fresh ID.
            forceUpdate && truncated.id.isNotBlank() -> truncated.id
            agentId != null && agentId.isNotBlank() -> {
                val timestamp = WallClock.now()
                // The name is capped at 100 characters, then slashes, question marks, hashes and
                // whitespace become underscores so it can sit inside the id.
                val safeName = finalName.take(100).replace("[/?#\\s]".toRegex(), "_")
                "agent_${agentId}_${safeName}_$timestamp"
            }
            else -> uuidProvider.generate()
        }

        // Lookup failures other than cancellation give null, and intimacy, message count and
        // createdAt then fall back to 0 and the current time below.
        val existing = if (forceUpdate && truncated.id.isNotBlank()) {
            try {
                personaRepository.getItem(truncated.id)
            } catch (e: CancellationException) { throw e } catch (e: Exception) {
                null
            }
        } else null

        // 5. No avatar URI: derive one from the Live2D model, then from the model preset
        var resolvedAvatarUri = truncated.avatarUri
        // Fallback order is the explicit avatarUri, then the asset URI for the normalized
        // live2dModel key, then for the normalized maleAvatar key, else empty; a null asset URI
        // also moves on.
        if (resolvedAvatarUri.isBlank()) {
            resolvedAvatarUri = truncated.live2dModel.takeIf { it.isNotBlank() }
                ?.let { AvatarCatalog2.INSTANCE.getAvatarAssetUri(AvatarCatalog2.INSTANCE.normalizeModelKey(it)) }
                ?: truncated.maleAvatar.takeIf { it.isNotBlank() }
                    ?.let { AvatarCatalog2.INSTANCE.getAvatarAssetUri(AvatarCatalog2.INSTANCE.normalizeModelKey(it)) }
                ?: ""
        }

        // Arguments are positional, so their order must match the Persona constructor; birthday
        // prefers the draft value, then the stored one, then empty.
        val entity = Persona(
            resolvedId,
            finalName.take(100),
            truncated.bio.take(1000),
            configJson,
            combinedTraits.take(1000),
            combinedStyle.take(1000),
            combinedBackground.take(1000),
            combinedNeverTopics.take(1000),
            resolvedAvatarUri,
            truncated.chatBackgroundUri,
            truncated.diaryBackgroundUri,
            truncated.archiveTriggerWord,
            truncated.slug,
            existing?.intimacyScore ?: 0,
            existing?.totalMessages ?: 0,
            existing?.createdAt ?: WallClock.now(),
            truncated.birthday.ifBlank { existing?.birthday ?: "" }
        )

        // Only the writes below are wrapped; exceptions from gating, review and charging above
        // propagate to the caller.
        return try {
            // 6. Persist persona
            if (forceUpdate && truncated.id.isNotBlank()) {
                // The branch uses the same condition that chose resolvedId and the existing
                // lookup.
                personaRepository.saveItem(entity)
            } else {
                personaRepository.updateItem(entity)
            }

            // 7. Update immutable traits in state
            val state = personaStateRepository.getOrCreatePersonaState(resolvedId)
            // Traits are one per line, trimmed, with blank lines dropped, so "a\n\n b " is stored
            // as the JSON array ["a","b"].
            val immutableTraits = truncated.immutableTraitsText
                .split("\n")
                .map { it.trim() }
                .filter { it.isNotBlank() }
            // Every other state field is passed back from state unchanged; only the traits JSON
            // and the two evolution values change, the flag being true for any evolutionMode other
            // than "off".
            val json = JsonParser.json
            // PersonaState is a Java class: its copy takes every field in order.
            personaStateRepository.savePersonaState(with(state) { copy(
                id, relationshipStage, relationshipInteractionCount, moodCurrent, moodIntensity, evolvedTraits, interests, milestones,
                eventLog, diaryLog, lastUpdatedAt, corePreferences, coreArchive, coreArchiveAt, lifeSummary, lifeSummaryAt, lifeSummaries,
                stageSummary, stageSummaryAt, activePreferences, archivedPreferences, totalDiaryCount, identityCard, stageSummaries,
                coreStageSummary, coreStageSummaryAt, stageUpdateCount, formalityLevel, formalityMin, formalityMax,
                json.encodeToString(immutableTraits),
                truncated.evolutionMode != "off",
                truncated.evolutionMode,
                lifeCash, lifeSavings, lifePresence, lifePositionAoi, lifeNeedsJson, lifeAssetsJson, lifeRngSeed, lifeGoalsJson,
            ) })

            PersistResult.Success(entity)

        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            AppLogger.error(TAG, "Failed to persist persona", e)
            // Falls back to a fixed message when the exception carries none.
            PersistResult.Error(e.message ?: "保存人格失败")
        }
    }

    /**
     * Starts from the draft's vibe parsed as a JSON object, so unrelated keys survive, then
     * rewrites rhythm, skills, social and voice and conditionally appearance and userAlias; a
     * parse failure starts empty.
     */
    fun buildConfigJson(draft: PersonaDraft): String {
        val existingConfig = try {
            JsonParser.parseToMap(draft.vibe).toMutableMap()
        } catch (_: Exception) {
            mutableMapOf<String, Any?>()
        }

        // Non-JSON vibe text is kept under compressedVibe rather than lost; a blank vibe or one
        // starting with "{" adds nothing.
        if (existingConfig.isEmpty() && draft.vibe.isNotBlank() && !draft.vibe.trim().startsWith("{")) {
            existingConfig["compressedVibe"] = draft.vibe
        }

        // rhythm is replaced wholesale, dropping any other keys it held; quietHours is a
        // two-element [start, end] list and note appears only when non-blank.
        val rhythmMap = mapOf(
            "proactivity" to mutableMapOf<String, Any?>(
                "enabled" to draft.proactiveEnabled,
                "frequency" to draft.proactiveFrequency,
                "quietHours" to listOf(draft.proactiveQuietStart, draft.proactiveQuietEnd)
            ).apply {
                if (draft.proactiveNote.isNotBlank()) {
                    put("note", draft.proactiveNote)
                }
            }
        )
        existingConfig["rhythm"] = rhythmMap

        // evolution is dropped from the config, while persist writes evolutionMode into persona
        // state.
        existingConfig.remove("evolution")

        // Skills merge into an existing map, keeping extra keys; if the stored value is not a
        // MutableMap, a new map replaces it.
        val skillsMap = (existingConfig["skills"] as? MutableMap<String, Any?>) ?: mutableMapOf()
        skillsMap["vision"] = draft.skillVision
        skillsMap["document"] = draft.skillFile
        skillsMap["webSearch"] = draft.skillWeb
        skillsMap["music"] = draft.skillMusic
        skillsMap["voice"] = draft.skillVoice
        existingConfig["skills"] = skillsMap

        // social is overwritten with only the mode key.
        existingConfig["social"] = mapOf("mode" to draft.socialMode)

        if (draft.live2dModel.isNotBlank()) {
            // appearance is copied and merged so other keys survive; the model key is normalized
            // the same way as in persist's avatar fallback.
            val appearance = (existingConfig["appearance"] as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()
            appearance["live2dModel"] = AvatarCatalog2.INSTANCE.normalizeModelKey(draft.live2dModel)
            existingConfig["appearance"] = appearance
        }
        if (draft.aiGender.isNotBlank()) {
            // Re-reads appearance so the gender merges with a model key written just above.
            val appearance = (existingConfig["appearance"] as? Map<String, Any?>)?.toMutableMap() ?: mutableMapOf()
            appearance["gender"] = draft.aiGender
            existingConfig["appearance"] = appearance
        }

        // voice is rebuilt each time; clone fields are added only when non-blank, so clearing them
        // in the draft removes them from the config.
        val voiceMap = mutableMapOf<String, Any?>(
            "presetId" to draft.voicePresetId,
            "speed" to draft.voiceSpeed,
            "pitch" to draft.voicePitch
        )
        if (draft.voiceCloneAudioPath.isNotBlank()) {
            voiceMap["cloneAudioPath"] = draft.voiceCloneAudioPath
        }
        if (draft.voiceCloneId.isNotBlank()) {
            voiceMap["cloneVoiceId"] = draft.voiceCloneId
        }
        existingConfig["voice"] = voiceMap

        // userAlias is only ever set here: a blank qCallYou leaves any alias from the parsed vibe
        // in place.
        if (draft.qCallYou.isNotBlank()) {
            existingConfig["userAlias"] = draft.qCallYou
        }

        return JsonParser.toJson(existingConfig)
    }

    /**
     * Newline-separated topics are joined with "、" after a fixed prefix, so "a\nb" becomes the
     * prefix plus "a、b"; blank input gives an empty string.
     */
    fun buildNeverTopicsText(draft: PersonaDraft): String {
        return if (draft.neverTopics.isNotBlank()) {
            "禁止话题：${draft.neverTopics.split("\n").joinToString("、")}"
        } else ""
    }
}
