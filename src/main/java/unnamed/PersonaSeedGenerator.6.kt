package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Nested data types used in persona seed generation: destiny profiles, generation results,
// goals, partner signs and rhythm profiles.
class PersonaSeedGenerator(
    private val llm: LlmGateway,
    private val ageRanges: Map<*, *>,
    private val careerFactors: Map<*, *>,
) {
    data class DestinyProfile(
        val gender: String,
        val age: Int,
        val western: WesternSign,
    )

    data class GenerationResult(
        val profile: DestinyProfile,
        val seedJson: PersonaSource,
        val seed: PersonaSeed,
        val character: CharacterJson,
        val draft: PersonaDraft,
    )

    /**
     * The serial name is fixed to this string instead of following the Kotlin package, so moving
     * or renaming the class keeps the serialized name. Defaults let decoding succeed when a field
     * is absent.
     */
    @Serializable
    @SerialName("chat.anai.app.domain.engine.PersonaSeedGenerator.GoalJson")
    data class GoalJson(
        val title: String = "",
        val progress: Double = 0.0,
        val dueDay: String = "",
    )

    data class PartnerSign(
        val sign: String,
        val element: String,
        val modality: String,
        val reason: String,
    )

    /**
     * The serial name is pinned the same way, and absent fields decode to these default rhythm
     * values.
     */
    @Serializable
    @SerialName("chat.anai.app.domain.engine.PersonaSeedGenerator.RhythmProfileJson")
    data class RhythmProfileJson(
        val chronotype: String = "regular",
        val workload: String = "full_time",
        val socialPreference: String = "balanced",
        val napHabit: String = "sometimes",
    )
}
