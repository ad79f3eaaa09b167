package unnamed

/** The TaiYi screen: the form (astrology or tarot), the cast charts and the reading text. */
data class ReadingUiState(
    val mode: Int = 1,
    val topic: String = "",
    val readingSubject: String = "",
    val gender: String = "",
    val birthDate: String = "",
    val birthTime: String = "",
    val birthCity: String = "",
    val birthProvince: String = "",
    val selectedPersonaId: String = "",
    val companionGender: String = "",
    val companionProvince: String = "",
    val partnerType: String = "",
    val partnerName: String = "",
    val partnerGender: String = "",
    val partnerBirthDate: String = "",
    val partnerBirthTime: String = "",
    val partnerCity: String = "",
    val partnerProvince: String = "",
    val relation: String = "",
    val question: String = "",
    val spreadName: String = "",
    val reading: TarotDeck.Reading? = null,
    val personas: List<Persona> = emptyList(),
    val isLoading: Boolean = false,
    val resultText: String = "",
    val accessDenied: Boolean = false,
    val natalChart: WesternSign? = null,
    val partnerChart: WesternSign? = null,
    val synastry: SynastryCalculator.SynastryResult? = null,
    val partnerProfile: String = "",
    /** The model that wrote the reading. */
    val modelName: String = "",
    val contact: String = "",
) {
    /** A reading has come back and none is being written. */
    val isFinished: Boolean get() = !isLoading && modelName.isNotBlank()
}
