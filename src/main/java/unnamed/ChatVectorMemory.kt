/*
 * indexMessage writes one embedding row, bumps the persona's write counter and drops its cache;
 * search loads up to 2000 rows when uncached, scores each and returns the best topK, which
 * formatRecall turns into prompt lines.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.sqrt

/**
 * Long-term recall over chat messages. Each indexed message is embedded with [embeddingService]
 * and stored through [provider]; [search] ranks a persona's newest messages by cosine similarity
 * to the query, and by plain text match, so recall still works when no embedding model is loaded.
 * A persona's rows are cached in memory until the next write or [clearAll].
 */
class ChatVectorMemory(
    private val embeddingService: TextEmbedder,
    private val provider: ChatVectorMemoryProvider,
    private val indexStore: IndexStore,
) {
    data class Record(val messageId: Long, val role: String, val timestamp: Long, val content: String, val score: Float)

    /**
     * Rows cached per persona; indexMessage removes the entry so the next search reloads them from
     * the provider.
     */
    private val rowsByPersona = ConcurrentHashMap<String, List<MessageEmbeddingRecord>>()

    /**
     * Per-persona write counter; search compares it before and after a load to tell whether the
     * rows it loaded are already stale.
     */
    private val writesByPersona = ConcurrentHashMap<String, Long>()

    suspend fun indexMessage(timestamp: Long, personaId: String, role: String, content: String, messageId: Long) {
        if (content.isBlank()) return
        val vector = vectorOf(content)
        /**
         * Stores only the first 300 characters, with the vector as text such as "[0.1,0.2]"; with
         * no model loaded it is "[]".
         */
        provider.insertAll(listOf(MessageEmbeddingRecord(messageId, personaId, role, timestamp, content.take(SNIPPET_LENGTH), vector.joinToString(",", "[", "]"))))
        writesByPersona.merge(personaId, 1L) { a, b -> a + b }
        rowsByPersona.remove(personaId)
    }

    suspend fun search(personaId: String, query: String, topK: Int = 5): List<Record> {
        val q = query.trim()
        if (q.isEmpty()) return emptyList()
        val rows = rowsByPersona[personaId] ?: run {
            val version = writesByPersona[personaId]
            provider.getPageEntries(personaId, MAX_ROWS).also {
                rowsByPersona[personaId] = it
                // A write during the load changed the counter, so the entry just put is removed
                // (only if it is still that list); this search still uses the rows.
                if (writesByPersona[personaId] != version) rowsByPersona.remove(personaId, it)
            }
        }
        val queryVector = vectorOf(q)
        return rows.mapNotNull { row ->
            val vector = decode(row.embedding)
            // An empty query vector or a length mismatch, such as a row embedded with no model,
            // gives similarity 0.
            val similarity = if (queryVector.isNotEmpty() && vector.size == queryVector.size) cosine(queryVector, vector) else 0f
            // A case-insensitive substring hit scores 1, so a row with similarity 0.3 that
            // contains the query still ranks first.
            val score = maxOf(similarity, if (row.contentSnippet.contains(q, ignoreCase = true)) 1f else 0f)
            if (score >= MIN_SCORE) Record(row.messageId, row.role, row.timestamp, row.contentSnippet, score) else null
        }.sortedByDescending { it.score }.take(topK)
    }

    /** One line per record, oldest first: "[date] speaker: text". */
    fun formatRecall(records: List<Record>, userName: String, aiName: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return records.sortedBy { it.timestamp }.joinToString("\n") {
            "[${format.format(Date(it.timestamp))}] ${if (it.role == "user") userName else aiName}: ${it.content}"
        }
    }

    fun clearAll() = rowsByPersona.clear()

    /**
     * Clears only the cache; stored rows stay.
     */
    fun invalidateAll() = clearAll()

    private fun vectorOf(text: String): FloatArray =
        if (embeddingService.isAvailable()) embeddingService.embed(text.take(512)) else FloatArray(0)

    private fun decode(text: String): FloatArray =
        text.trim('[', ']').split(',').mapNotNull { it.trim().toFloatOrNull() }.toFloatArray()

    private fun cosine(a: FloatArray, b: FloatArray): Float {
        var dot = 0f; var na = 0f; var nb = 0f
        for (i in a.indices) { dot += a[i] * b[i]; na += a[i] * a[i]; nb += b[i] * b[i] }
        // Zero-length vectors give 0 rather than NaN.
        return if (na == 0f || nb == 0f) 0f else dot / (sqrt(na) * sqrt(nb))
    }

    companion object {
        private const val SNIPPET_LENGTH = 300
        private const val MAX_ROWS = 2000
        private const val MIN_SCORE = 0.5f
    }
}
