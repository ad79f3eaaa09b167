package unnamed

/** Creates a hot-word vocabulary for realtime recognition (VocabularyCreator: DashScope ASR customization). */
interface VocabularyApi {
    /** One hot word: its text, weight (1–5) and language. */
    data class WordEntry(val text: String, val weight: Int = 4, val lang: String = "zh")

    /** The new vocabulary's id, or null when the service refuses. */
    suspend fun createVocabulary(apiKey: String, hotWords: List<WordEntry>): String?
}
