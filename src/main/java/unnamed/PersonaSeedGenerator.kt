package unnamed

class PersonaSeedGenerator(val llmGateway: LlmGateway) {

    interface SeedProvider {
        fun refine(seed: PersonaSeed): PersonaSeed

        fun lookup(key: String): List<*>
    }

    data class DestinyProfile(
        val gender: String,
        val age: Int,
        val western: ChartData,
    )

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var lastResponse: String

    val cityFactors = mapOf(
        "Aries" to "火", "Leo" to "火", "Sagittarius" to "火",
        "Taurus" to "土", "Virgo" to "土", "Capricorn" to "土",
        "Gemini" to "风", "Libra" to "风", "Aquarius" to "风",
        "Cancer" to "水", "Scorpio" to "水", "Pisces" to "水"
    )

    val ageRanges = mapOf(
        "Aries" to "基本宫", "Cancer" to "基本宫", "Libra" to "基本宫", "Capricorn" to "基本宫",
        "Taurus" to "固定宫", "Leo" to "固定宫", "Scorpio" to "固定宫", "Aquarius" to "固定宫",
        "Gemini" to "变动宫", "Virgo" to "变动宫", "Sagittarius" to "变动宫", "Pisces" to "变动宫"
    )

    /**
     * Each sign maps to the sign six places on in zodiac order, so the map is symmetric: Aries to
     * Libra and Libra to Aries.
     */
    val careerFactors = mapOf(
        "Aries" to "Libra", "Taurus" to "Scorpio", "Gemini" to "Sagittarius",
        "Cancer" to "Capricorn", "Leo" to "Aquarius", "Virgo" to "Pisces",
        "Libra" to "Aries", "Scorpio" to "Taurus", "Sagittarius" to "Gemini",
        "Capricorn" to "Cancer", "Aquarius" to "Leo", "Pisces" to "Virgo"
    )
    /**
     * Values match those of cityFactors, linking English element names to the sign groups there.
     */
    val elementByTrait = mapOf(
        "Fire" to "火",
        "Earth" to "土",
        "Air" to "风",
        "Water" to "水"
    )

}
