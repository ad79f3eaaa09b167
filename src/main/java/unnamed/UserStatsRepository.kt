/*
 * Builds a flat map of usage statistics across every persona whose id lacks the group_ prefix,
 * reading several DAOs on the IO dispatcher. It also adds a count of voice clone files on disk and
 * skin weights from AvatarCatalog2. loadStats loops over the persona ids, sums each figure into
 * local accumulators, then stores every total as a Double under a fixed key. The two helpers turn
 * bad or missing input into null or zero instead of throwing.
 */
package unnamed

import android.content.Context
import chat.anai.app.data.local.AnaiDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

class UserStatsRepository(
    private val database: AnaiDatabase,
    private val context: Context
) : StatsSource {

    companion object {
        /**
         * Each category is queried once per persona, and one whose combined count stays zero never
         * gets a memoryByType_ key.
         */
        val MEMORY_CATEGORIES: List<String> = listOf(
            "preference",
            "personal_fact",
            "interest_signal",
            "emotional_moment",
            "milestone",
            "general"
        )
    }

    /**
     * Counts are stored as Doubles too, so readers must convert them back before using them as
     * integers.
     */
    override suspend fun loadStats(): Map<String, Any> = withContext(Dispatchers.IO) {
        val memoryDao = database.memoryDao()
        val diaryDao = database.diaryEntryDao()
        val generalMessageDao = database.itemDao()
        val lifeEventDao = database.eventDao()
        val chatMessageDao = database.chatMessageDao()

        // Group chats are excluded from the per-persona statistics
        val generalAiSettings = generalMessageDao.getAllPersonasOnce().filterNot { it.id.startsWith("group_") }
        val personaIds = generalAiSettings.map { it.id }

        val result = mutableMapOf<String, Double>()

        var totalActiveMemory = 0L
        var totalSupersededMemory = 0L
        var totalImportanceSum = 0.0
        // Only personas with a non-null average are counted, so the result is an unweighted mean
        // of per-persona averages: 4.0 and 2.0 plus one null give 3.0.
        var personasWithImportance = 0
        val memoryByCategory = mutableMapOf<String, Long>()
        // A set, so a tag used by two personas or two entries adds only one to distinctTagCount.
        val distinctTags = mutableSetOf<String>()

        for (persona in personaIds) {
            totalActiveMemory += memoryDao.countActive(persona)
            totalSupersededMemory += memoryDao.countSuperseded(persona)
            memoryDao.averageImportance(persona)?.let {
                totalImportanceSum += it
                personasWithImportance++
            }
            for (category in MEMORY_CATEGORIES) {
                // The whole category list is loaded just to take its size.
                val count = memoryDao.getByCategory(persona, category).size.toLong()
                if (count > 0L) memoryByCategory[category] = (memoryByCategory[category] ?: 0L) + count
            }
            memoryDao.getEntries(persona).forEach { entry ->
                parseJsonStringList(entry.tags)?.let { distinctTags.addAll(it) }
            }
        }

        result["memoryActive"] = totalActiveMemory.toDouble()
        result["memorySuperseded"] = totalSupersededMemory.toDouble()
        for ((category, count) in memoryByCategory) {
            result["memoryByType_$category"] = count.toDouble()
        }
        // Guarded so a divide by zero cannot occur; with no averages the key is absent rather than
        // zero.
        if (personasWithImportance > 0) result["memoryAvgImportance"] = totalImportanceSum / personasWithImportance
        result["distinctTagCount"] = distinctTags.size.toDouble()

        var totalDiaries = 0L
        var unreadDiaries = 0L
        for (persona in personaIds) {
            totalDiaries += diaryDao.countEntries(persona)
            unreadDiaries += diaryDao.countUnread(persona)
        }
        result["diaryTotal"] = totalDiaries.toDouble()
        result["diaryUnread"] = unreadDiaries.toDouble()
        result["personaCount"] = personaIds.size.toDouble()
        result["voiceCloneCount"] = countVoiceCloneFiles().toDouble()
        // Always reported as zero here.
        result["postcardCount"] = 0.0

        var totalLifeEvents = 0L
        var totalMessages = 0L
        for (persona in personaIds) {
            totalLifeEvents += lifeEventDao.countByPersona(persona)
            totalMessages += chatMessageDao.countMessages(persona)
        }
        result["lifeEventsTotal"] = totalLifeEvents.toDouble()
        result["messagesTotal"] = totalMessages.toDouble()

        val intimacies = generalAiSettings.map { it.intimacyScore }
        // Skipped for an empty persona list, where the average would be NaN, so intimacyAvg may be
        // missing.
        if (intimacies.isNotEmpty()) result["intimacyAvg"] = intimacies.average()

        // putAll overwrites any earlier key with the same name returned by buildSkinUseWeights.
        result.putAll(AvatarCatalog2.INSTANCE.buildSkinUseWeights(generalAiSettings.map { it.vibe }) as Map<String, Double>)

        return@withContext result
    }

    private fun parseJsonStringList(json: String): List<String>? {
        // Blank input and malformed JSON both yield null, and blank elements are dropped from a
        // valid array.
        if (json.isBlank()) return null
        return runCatching {
            val array = JSONArray(json)
            buildList {
                for (i in 0 until array.length()) {
                    val value = array.optString(i)
                    if (value.isNotBlank()) add(value)
                }
            }
        }.getOrNull()
    }

    private fun countVoiceCloneFiles(): Int {
        val dir = File(context.filesDir, "voice_clones")
        // A missing directory, a null listing or any exception all give 0, and only regular files
        // named with the clone_ prefix are counted.
        if (!dir.isDirectory) return 0
        return runCatching {
            dir.listFiles()?.count { file ->
                file.isFile && file.name.startsWith("clone_")
            } ?: 0
        }.getOrDefault(0)
    }
}
