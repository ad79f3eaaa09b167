package unnamed

import kotlinx.serialization.Serializable

class PersonaSeedGenerator {

    /* =========================================================
     * 运势
     * ========================================================= */

    data class DestinyProfile(
        val gender: String,
        val age: Int,
        val western: WesternSign
    )

    fun getSunSignName(q: WesternSign): String {
        /**
         * The planet name is matched ignoring case, and only the first match is used.
         */
        val gq = q.planets.firstOrNull { it.name.equals("Sun", true) }

        /**
         * If there is no Sun entry or it has no sign, an empty string is passed to normalizeSign
         * instead of null.
         */
        val s = gq?.sign ?: ""
        return AstrologyTables.normalizeSign(s)
    }

    @kotlinx.serialization.Serializable
    data class AssetJson(
        val kind: String = "ITEM",
        val name: String = "",
        val value: Long = 0,
        val tenure: String = "OWNED",
        val aoiId: String = ""
    )

    /**
     * Every field has a default, so JSON that lacks any key still decodes.
     */
    @Serializable
    data class CharacterJson(
        val name: String = "",
        val bio: String = "",
        val personalityTraits: List<PersonalityTrait> = emptyList(),
        val speakingStyleIds: List<String> = emptyList(),
        val speakingCustom: String = "",
        val background: String = "",
        val compressedVibe: String = "",
        val voicePresetId: String = "",
        val live2dModel: String = "",
        val maleAvatar: String = "",
        val initialGoalTitles: List<String> = emptyList()
    )

    interface PersonaDataSource {
        fun findByKey(key: String): List<PersonaSeed>
        fun refine(persona: PersonaSeed): PersonaSeed
    }

}
