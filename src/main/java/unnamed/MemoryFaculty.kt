/*
 * Stores, recalls and searches persona memories kept in a MemoryCoreRepository, ranking results by
 * keyword hits, embedding similarity and a time-decay score. recall pulls candidates from the
 * repository, filters them by tags and time, orders them by decayScore and trims them to the
 * limit. store validates the memory, persists it and also indexes it when an index has been
 * attached. search prefers the attached MemoryVectorIndex, then an embedder-based blend, then
 * plain keyword matching. Every read path passes the returned ids to touch, so the shared `index`
 * field set by attachIndex decides which search path runs.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.exp
import kotlin.math.min
import kotlin.math.sqrt
import kotlinx.datetime.Clock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object MemoryFaculty {
    // ── Memory Type Taxonomy ──
    val MEMORY_TYPES = setOf(
        "preference",
        "personal_fact",
        "interest_signal",
        "emotional_moment",
        "milestone",
        "general"
    )

    private var index: MemoryVectorIndex? = null

    fun attachIndex(index: MemoryVectorIndex) {
        this.index = index
    }

    suspend fun recall(
        be: MemoryCoreRepository,
        query: String,
        tags: List<String> = emptyList(),
        since: Long = 0L,
        limit: Int = 50,
    ): List<Memory> {
        // Taken once so that ranking and the touch call use the same timestamp.
        val now = Clock.System.now().toEpochMilliseconds()
        val results = if (tags.isEmpty()) {
            // The 200 cap applies only to the recent-memories path; the since path passes limit
            // unchanged.
            if (since > 0L) be.getMemoriesSince(query, since, limit)
            else be.getRecentMemories(query, limit.coerceAtMost(200))
        } else {
            be.updateMemoryTags(query, tags)
        }
        var filtered = results
        if (tags.isNotEmpty()) {
            filtered = filtered.filter { mem ->
                parseTags(mem.tags).any { it in tags }
            }
        }
        if (since > 0L) {
            filtered = filtered.filter { it.timestamp >= since }
        }
        // Sorts highest decay score first, then keeps at most `limit` entries.
        filtered = filtered.sortedWith(DecayComparator(now)).take(limit)
        if (filtered.isNotEmpty()) {
            // touch is skipped when nothing matched, so an empty result causes no repository
            // write.
            be.touch(filtered.map { it.id }, query, now)
        }
        return filtered
    }

    suspend fun store(
        be: MemoryCoreRepository,
        personaId: String,
        content: String,
        type: String,
        tags: List<String>,
        importance: Float,
        sourceText: String,
    ): Memory {
        // Throws IllegalArgumentException for any type outside MEMORY_TYPES.
        require(type in MEMORY_TYPES) { "Invalid memory type: $type. Valid: $MEMORY_TYPES" }
        // Arguments are positional. Tags are stored as a JSON string, which parseTags reads back,
        // and importance is clamped to 0..1.
        val memory = Memory(
            generateId(),
            personaId,
            type,
            content,
            Json.encodeToString(tags),
            importance.coerceIn(0f, 1f),
            Clock.System.now().toEpochMilliseconds(),
            0,
            0L,
            null, null,
            sourceText,
            null, false, null, null, null, false,
        )
        be.storeMemory(memory)
        index?.indexMemory(memory)
        return memory
    }

    suspend fun search(
        be: MemoryCoreRepository,
        personaId: String,
        query: String,
        limit: Int = 10,
        embedder: TextEmbedder? = null,
    ): List<Memory> {
        val now = Clock.System.now().toEpochMilliseconds()
        val normalizedQuery = query.lowercase().trim()
        // A blank or whitespace-only query returns empty before any repository or index call.
        if (normalizedQuery.isEmpty()) return emptyList()

        val idx = index
        // An attached index takes precedence, and the embedder argument is then ignored.
        if (idx != null) {
            val results = idx.search(personaId, normalizedQuery, limit)
            if (results.isNotEmpty()) {
                be.touch(results.map { it.id }, personaId, now)
            }
            return results
        }

        // Semantic pass: blend cosine similarity with keyword hits when the query can be embedded;
        // otherwise fall through to the keyword search below.
        if (embedder != null && embedder.isAvailable()) {
            // The original query, not the lowercased one, is embedded, truncated to 512
            // characters. Cancellation is rethrown so coroutine cancellation still propagates.
            val queryEmb: FloatArray? = try {
                embedder.embed(query.take(512))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.warn("MemoryFaculty", "Failed to embed query, fallback to text search", e)
                null
            }
            // An empty or zero-magnitude embedding falls through to the keyword search below.
            if (queryEmb != null && queryEmb.isNotEmpty()) {
                val queryMag = magnitude(queryEmb)
                if (queryMag > 0f) {
                    val all = be.getMemoriesByUser(personaId)
                    val scored = all.map { memory ->
                        val contentHits = if (memory.content.contains(normalizedQuery, ignoreCase = true)) 1.0 else 0.0
                        val tagHits = if (parseTags(memory.tags).any { it.contains(normalizedQuery, ignoreCase = true) }) 0.5 else 0.0
                        // Divides by the maximum of 1.5 to normalize into 0..1. A content plus tag
                        // hit gives 1.0, and a content-only hit gives about 0.667.
                        val kwScore = (contentHits + tagHits) / (1.0 + 0.5)
                        // Memories with no stored embedding, or one that fails to parse, score 0
                        // here.
                        val cosScore = memory.embedding?.let { embStr ->
                            embed(embStr)?.let { memEmb ->
                                cosineSimilarity(queryEmb, queryMag, memEmb).toDouble()
                            }
                        } ?: 0.0
                        // Example: cosine 0.8 with a content-only hit gives 0.48 + 0.267 ≈ 0.747.
                        // No minimum score is applied, so zero-scoring memories can still fill the
                        // limit.
                        val combined = cosScore * 0.6 + kwScore * 0.4
                        memory to combined
                    }.sortedWith(ScoreComparator())
                        .take(limit)
                        .map { it.first }
                    if (scored.isNotEmpty()) {
                        be.touch(scored.map { it.id }, personaId, now)
                    }
                    return scored
                }
            }
        }

        // The keyword path caps repository fetches at 100 regardless of limit.
        val keywordLimit = limit.coerceAtMost(100)
        val candidates = be.searchMemories(personaId, normalizedQuery, keywordLimit)
        val scored = candidates.map { memory ->
            val contentHits = if (memory.content.contains(normalizedQuery, ignoreCase = true)) 1.0 else 0.0
            val tagHits = if (parseTags(memory.tags).any { it.contains(normalizedQuery, ignoreCase = true) }) 0.5 else 0.0
            // Possible scores are 0, 0.5, 1.0 and 1.5, and zero-scored candidates are dropped
            // next.
            val score = contentHits + tagHits
            memory to score
        }.filter { it.second > 0.0 }
            .sortedWith(ScoreThenDecayComparator(KeyComparator(), now))
            .take(limit)
        if (scored.isNotEmpty()) {
            be.touch(scored.map { it.first.id }, personaId, now)
        }
        return scored.map { it.first }
    }

    /**
     * Parses a JSON array of floats and returns null for malformed input.
     */
    fun embed(text: String): FloatArray? {
        return try {
            Json.decodeFromString<List<Float>>(text).toFloatArray()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    private fun cosineSimilarity(a: FloatArray, aMag: Float, b: FloatArray): Float {
        // Mismatched dimensions yield 0 rather than failing. Negative similarities are clamped to
        // 0 at the end.
        if (a.size != b.size) return 0f
        if (aMag == 0f) return 0f
        var dot = 0.0
        var bMagSq = 0.0
        for (i in a.indices) {
            dot += a[i] * b[i]
            bMagSq += b[i] * b[i]
        }
        if (bMagSq == 0.0) return 0f
        val sim = dot / (aMag * sqrt(bMagSq))
        return sim.toFloat().coerceIn(0f, 1f)
    }

    private fun magnitude(v: FloatArray): Float {
        var sum = 0.0
        for (x in v) sum += x * x
        return sqrt(sum).toFloat()
    }

    /**
     * Worked example: importance 0.9, age 100 days and rate 0.002 give exp(-0.2) ≈ 0.819, so
     * 0.737. With accessCount 5 this adds 0.1, giving 0.837. Reinforcement caps at 0.2 from ten
     * accesses, so the result can exceed 1.
     */
    fun decayScore(memory: Memory, now: Long): Double {
        val ageDays = (now - memory.timestamp) / 86_400_000.0
        val decayRate = when {
            memory.importance >= 0.85f -> 0.002
            memory.importance >= 0.7f -> 0.005
            else -> 0.01
        }
        val retentionFactor = exp(-decayRate * ageDays)
        val reinforcement = min(0.2, memory.accessCount * 0.02)
        return memory.importance * retentionFactor + reinforcement
    }

    /**
     * Malformed JSON yields an empty list, so such a memory never matches on tags.
     */
    fun parseTags(tagsJson: String): List<String> =
        try {
            Json.decodeFromString<List<String>>(tagsJson)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emptyList()
        }

    /**
     * The id is "mem_" followed by the first 16 characters of the new id with hyphens removed.
     */
    fun generateId(): String = "mem_" + UniqueIds.newId().replace("-", "").take(16)

    /**
     * Comparing b against a orders memories by descending decay score.
     */
    private class DecayComparator(private val now: Long) : Comparator<Memory> {
        override fun compare(a: Memory, b: Memory): Int =
            decayScore(b, now).compareTo(decayScore(a, now))
    }

    private class ScoreComparator : Comparator<Pair<Memory, Double>> {
        override fun compare(a: Pair<Memory, Double>, b: Pair<Memory, Double>): Int =
            b.second.compareTo(a.second)
    }

    /**
     * Orders pairs by descending score, the same rule as ScoreComparator.
     */
    private class KeyComparator : Comparator<Pair<Memory, Double>> {
        override fun compare(a: Pair<Memory, Double>, b: Pair<Memory, Double>): Int =
            b.second.compareTo(a.second)
    }

    private class ScoreThenDecayComparator(
        private val inner: Comparator<Pair<Memory, Double>>,
        private val now: Long,
    ) : Comparator<Pair<Memory, Double>> {
        override fun compare(a: Pair<Memory, Double>, b: Pair<Memory, Double>): Int {
            val c = inner.compare(a, b)
            // Equal keyword scores are broken by decay score, highest first.
            return if (c != 0) c else decayScore(b.first, now).compareTo(decayScore(a.first, now))
        }
    }
}
