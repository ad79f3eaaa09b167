/*
 * Fills an empty persona library with three preset personas and sets a settings flag so this
 * happens at most once. provisionIfNeeded checks the flag and the repository: with a saved choice
 * it builds the trio, otherwise it raises waitingForChoiceState and returns null, and
 * provisionForChoice later builds the trio for the picked preset. provisionTrio calls createPrefab
 * for each preset, and createPrefab derives a seed, persists a draft and stores the seed. The
 * flags in the "default_persona" namespace are written only after at least one persona is saved,
 * so a full failure is retried on the next launch.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class KittenProvisioner constructor(
    private val personaRepository: PersonaRepository,
    private val persistPersonaDraftUseCase: PersonaSaver,
    private val personaSeedStore: PersonaSeedStore,
    private val settingsStore: SettingsStore,
    private val seedGenerator: PersonaSeedGenerator,
) {

    /**
     * Fixes the order of the remaining presets after the chosen one.
     */
    private val presetIds = listOf("kitten", "nova", "pigeon")

    /**
     * Becomes true when either provisioning call finishes, whether it created, skipped or failed
     * (but not on cancellation), and is never reset here.
     */
    private val _provisioning = MutableStateFlow(false)
    val provisioningState: kotlinx.coroutines.flow.StateFlow<Boolean> = _provisioning.asStateFlow()

    /**
     * True only while the library is empty and no choice is saved; provisionForChoice clears it.
     */
    private val _waitingForChoice = MutableStateFlow(false)
    val waitingForChoiceState: kotlinx.coroutines.flow.StateFlow<Boolean> = _waitingForChoice.asStateFlow()

    /**
     * Only the string "1" counts as done; a missing or other value means provisioning is still
     * pending.
     */
    private fun isPrefabDone(): Boolean = settingsStore.getDslString("default_persona", PREF_KEY) == "1"

    private fun markPrefabDone() = settingsStore.setDslString("default_persona", PREF_KEY, "1")

    /**
     * Any unrecognized choice falls back to the kitten preset, as in the two functions below.
     */
    private fun profileFor(choice: String) = when (choice) {
        "nova" -> PersonaCatalog.INSTANCE.buildProfile()
        "pigeon" -> PersonaDefaults.INSTANCE.buildProfile()
        else -> CatPersonaPreset.INSTANCE.buildProfile()
    }

    // Preset display name, gender and tags for each choice.
    private fun presetPlanet(choice: String) = when (choice) {
        "nova" -> Triple("NOVA", "男", PersonaCatalog.styles)
        "pigeon" -> Triple("鸽子", "", PersonaDefaults.tags)
        else -> Triple("小猫", "女", CatPersonaPreset.INSTANCE.tags)
    }

    private fun presetSource(choice: String): PersonaSeedGenerator.PersonaSource = when (choice) {
        "nova" -> PersonaCatalog.INSTANCE.buildOfficeWorker()
        "pigeon" -> PersonaDefaults.INSTANCE.buildOfficeWorker()
        else -> CatPersonaPreset.INSTANCE.buildCollegeProfile()
    }

    suspend fun provisionIfNeeded(
        userGender: String?,
        extraBackground: String = "晚安",
    ): Persona? {
        return try {
            // Returning here still runs the finally block, so provisioningState turns true even
            // when nothing is done.
            if (isPrefabDone()) return null
            val existing = personaRepository.getAll().first()
            when {
                // An existing library sets the done flag permanently, so the presets are never
                // added later, even if the library is emptied.
                existing.isNotEmpty() -> {
                    markPrefabDone()
                    AppLogger.info("DefaultKittenProvisioner", "existing library (n=${existing.size}) → skip, flag set")
                    null
                }
                else -> {
                    val choice = savedChoice()
                    if (choice != null) {
                        provisionTrio(choice, userGender, extraBackground)
                    } else {
                        _waitingForChoice.value = true
                        AppLogger.info("DefaultKittenProvisioner", "empty library & no preference → wait for user choice")
                        null
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.warn("DefaultKittenProvisioner", "provision failed (will retry next launch): ${e.message}")
            null
        } finally {
            _provisioning.value = true
        }
    }

    suspend fun provisionForChoice(
        choice: String,
        userGender: String?,
        extraBackground: String = "晚安",
    ): Persona? {
        return try {
            // Repeats the flag and empty-library checks, so a call after provisioning has already
            // happened returns null.
            if (!isPrefabDone()) {
                val existing = personaRepository.getAll().first()
                if (existing.isEmpty()) {
                    provisionTrio(choice, userGender, extraBackground)
                } else {
                    markPrefabDone()
                    null
                }
            } else {
                null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.warn("DefaultKittenProvisioner", "provisionForChoice failed: ${e.message}")
            null
        } finally {
            _provisioning.value = true
            _waitingForChoice.value = false
        }
    }

    // Creates the chosen preset first, then the others; the first one created becomes the active persona.
    private suspend fun provisionTrio(
        firstChoice: String,
        userGender: String?,
        extraBackground: String,
    ): Persona? {
        // For example, "pigeon" gives pigeon, kitten, nova. An unrecognized value such as "x" is
        // kept and built as a kitten, followed by all three presets.
        val order = listOf(firstChoice) + presetIds.filterNot { it == firstChoice }
        var first: Persona? = null
        for (choice in order) {
            val p = createPrefab(choice, userGender, extraBackground)
            // The first persona that succeeds becomes active. If "pigeon" fails and "kitten"
            // succeeds, kitten is active, but the stat and the saved choice below still record
            // "pigeon".
            if (p != null && first == null) {
                settingsStore.setActivePersona(p.id)
                first = p
            }
        }
        // No flags are written here, so a launch where every preset failed is retried.
        if (first == null) {
            AppLogger.warn("DefaultKittenProvisioner", "provision: 三个预置全部失败（不落标记 ⇒ 下次启动重试）")
            return null
        }
        val key = when (firstChoice) {
            "nova" -> "personaChoiceNova"
            "pigeon" -> "personaChoicePigeon"
            else -> "personaChoiceKitten"
        }
        Analytics.recordStat(key)
        markPrefabDone()
        // savedChoice reads this value back.
        settingsStore.setDslString("default_persona", "choice_v1", firstChoice)
        AppLogger.info(
            "DefaultKittenProvisioner",
            "prefab trio provisioned: first=$firstChoice id=${first.id} name=${first.name}",
        )
        return first
    }

    private suspend fun createPrefab(
        choice: String,
        userGender: String?,
        extraBackground: String,
    ): Persona? {
        val (presetName, presetGender, presetTags) = presetPlanet(choice)
        val seedChar = profileFor(choice)
        val source = presetSource(choice)
        // Every copy argument passes the seed's own value back except the fourteenth, which
        // becomes the profile's compressedVibe cut to at most 40 characters. The resulting seed is
        // given to persist and is also stored below. presetTags are reduced to their String
        // elements when passed as styleTagIds, and safety review is skipped for these presets.
        val seed = seedGenerator.buildPersona(source, presetGender).run {
            copy(personaKind, gender, age, birthday, rhythmProfile, city, homeAoiId, homeCoordX, homeCoordY, housingType, workAoiId, workFromHome, careerLabel, seedChar.compressedVibe.take(40), monthlyIncome, incomeLabel, annualBonusBase, annualBonusMonths, freelancerTier, initialCash, initialSavings, initialAssets, initialGoals)
        }
        // background receives the preset display name, such as "小猫", and backgroundLine receives
        // the caller's text.
        val draft = seedGenerator.buildRecord(seedChar, seed, presetGender).copy(
            background = presetName,
            backgroundLine = extraBackground,
        )
        val result = persistPersonaDraftUseCase.persist(
            draft = draft,
            customTraitTags = draft.customPersonalityTags.toSet(),
            styleTagIds = presetTags.filterIsInstance<String>().toSet(),
            skipSafetyReview = true,
        )
        // Any result other than Success counts as a failed preset, and the loop in provisionTrio
        // moves on to the next preset.
        val persona = (result as? PersonaSaver.PersistResult.Success)?.persona
        if (persona == null) {
            AppLogger.warn("DefaultKittenProvisioner", "persist not success: choice=$choice result=$result")
            return null
        }
        // The seed is stored under the new persona's id, and only after a successful persist.
        personaSeedStore.put(persona.id, seed)
        AppLogger.info("DefaultKittenProvisioner", "prefab persona created: choice=$choice id=${persona.id} name=${persona.name}")
        return persona
    }

    /**
     * Returns null until provisionTrio has saved a choice.
     */
    fun savedChoice(): String? = settingsStore.getDslString("default_persona", "choice_v1")

    companion object {
        private const val PREF_KEY = "kitten_v1"
    }
}
