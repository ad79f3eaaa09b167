/*
 * Returns a speech-recognition vocabulary id built from a province and an area used as hot words.
 * It creates the vocabulary through the repository on first use for a model and place. It caches
 * the id under a mutex, so later calls with the same model and place skip creation.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal object AsrVocabularyStore {
    /**
     * Maps "modelId|province|area" keys to created vocabulary ids for the life of the process. It
     * is read and written only under cacheMutex and has no eviction.
     */
    private val vocabularyCache = mutableMapOf<String, String>()
    private val cacheMutex = Mutex()
    private val vocabularyRepository: VocabularyApi = VocabularyCreator()

    suspend fun loadVocabulary(apiKey: String, modelId: String, province: String, area: String): String? {
        return withContext(Dispatchers.IO) {
            val apiKeyScope = apiKey
            val modelGroup = modelId

            // A blank key or model yields null before any trimming, cache lookup or creation.
            if (apiKeyScope.isBlank() || modelGroup.isBlank()) {
                return@withContext null
            }

            val pinnedProvince = province.trim()
            val pinnedArea = area.trim()

            // Hot words are limited to 15 characters each
            val hotWords = buildList {
                if (pinnedProvince.isNotBlank()) {
                    add(VocabularyApi.WordEntry(pinnedProvince.take(15)))
                }
                // The area is skipped when blank or equal to the trimmed province, so province "X"
                // with area "X" gives one hot word, not two.
                if (pinnedArea.isNotBlank() && pinnedArea != pinnedProvince) {
                    add(VocabularyApi.WordEntry(pinnedArea.take(15)))
                }
            }
            if (hotWords.isEmpty()) {
                return@withContext null
            }
            // The key uses the full trimmed texts, not the 15-character cuts, and leaves out
            // apiKey. Calls with different keys but the same model and place share one cached id.
            val cacheKey = buildString {
                append(modelGroup)
                append('|')
                append(pinnedProvince)
                append('|')
                append(pinnedArea)
            }

            // The lock covers only the lookup; createVocabulary runs outside it.
            cacheMutex.withLock {
                vocabularyCache[cacheKey]?.let { cachedVocabularyId ->
                    AppLogger.debug("VoiceCall-ASR-Vocab", "use cached vocabulary=$cachedVocabularyId")
                    return@withContext cachedVocabularyId
                }
            }

            val createdVocabularyId = vocabularyRepository.createVocabulary(
                apiKey = apiKeyScope,
                hotWords = hotWords,
            )
            // A null or blank result is returned but not cached, so the next call tries again. The
            // key written here has the same form as cacheKey.
            if (!createdVocabularyId.isNullOrBlank()) {
                cacheMutex.withLock {
                    vocabularyCache["$modelGroup|$pinnedProvince|$pinnedArea"] = createdVocabularyId
                }
            }
            AppLogger.debug(
                "VoiceCall-ASR-Vocab",
                "created vocabulary=$createdVocabularyId for ${hotWords.map { it.text }}",
            )
            createdVocabularyId
        }
    }
}
