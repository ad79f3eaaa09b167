package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlin.random.Random

/**
 * HNSW vector index for memory semantic search.
 *
 * One HNSW index is maintained per persona; indexes are persisted to [store]
 * under per-persona keys.
 */
class MemoryVectorIndex(
    private val embeddingService: EmbeddingService,
    private val repository: MemoryCoreRepository,
    private val store: IndexStore = InMemoryKeyValueStore,
    private val maxConnections: Int = 16,
    private val efConstruction: Int = 200,
    private val efSearch: Int = 64,
    private val maxElements: Int = 8192
) {
    data class PersonaIndex(
        val index: HnswVectorIndex,
        val metadata: MutableMap<String, Memory>
    )

    @Serializable
    private data class PersistedState(val memories: List<@Serializable(with = StoredMemorySerializer::class) Memory>)

    /** Memory is a Java class; its generated serializer, typed for the plugin. */
    private object StoredMemorySerializer : KSerializer<Memory> by (Memory.Companion.serializer() as KSerializer<Memory>)

    /**
     * Guarded by indexMutex.
     */
    private val indexes = mutableMapOf<String, PersonaIndex>()
    private val indexMutex = Mutex()
    // Serializes persist calls so snapshots and store writes for a persona do not interleave.
    private val persistMutex = Mutex()
    private val json = Json { ignoreUnknownKeys = true }

    // Per-key Mutexes to serialize hydration per persona — prevents concurrent restores/rebuilds.
    private val keyMutexes = mutableMapOf<String, Mutex>()
    private val restoreMutex = Mutex()

    // Debounce bookkeeping — protected by stateMutex.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default.limitedParallelism(1))
    /**
     * stateMutex guards dirtyKeys, touchCounts and evictionJobs.
     */
    private val stateMutex = Mutex()
    private val dirtyKeys = mutableSetOf<String>()
    private val touchCounts = mutableMapOf<String, Int>()
    private val evictionJobs = mutableMapOf<String, Job>()

    /**
     * Main entry point: ensures an HNSW index exists for [personaId], loading from store or rebuilding.
     *
     * Safe to call repeatedly — serializes concurrent hydrations via per-key Mutex.
     */
    suspend fun getIndex(personaId: String): PersonaIndex {
        indexMutex.withLock { indexes[personaId] }?.let { return it }

        // restoreMutex only guards the keyMutexes map. Entries are never removed, so each persona
        // keeps one Mutex.
        val keyMutex = restoreMutex.withLock { keyMutexes.getOrPut(personaId) { Mutex() } }
        keyMutex.withLock {
            // Checked again under the per-persona lock, because another caller may have hydrated
            // this persona while this one waited.
            indexMutex.withLock { indexes[personaId] }?.let { return it }

            // Try to restore from store first.
            val restored = try {
                restoreFromStore(personaId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.warn("MemoryVectorIndex", "HNSW index restore failed, rebuilding from repository: $personaId", e)
                null
            }

            val newPersonaIndex = restored ?: buildFromRepository(personaId)
            // getOrPut keeps an index that was inserted meanwhile. The freshly built one is then
            // discarded, and the map's entry is returned.
            val added = indexMutex.withLock {
                indexes.getOrPut(personaId) { newPersonaIndex }
            }

            // Only a rebuilt index is written back. It also cancels any pending timer. A restored
            // index already matches the store.
            if (restored == null) {
                evict(personaId)
            }
            return added
        }
    }

    /**
     * Attempts to deserialize a persisted HNSW index and metadata from [store].
     */
    private suspend fun restoreFromStore(personaId: String): PersonaIndex? {
        val start = WallClock.now()
        try {
            // Both keys must be present. A missing key, unreadable index or undecodable JSON
            // yields null, which makes getIndex rebuild.
            val vectorData = store.get(vectorKey(personaId)) ?: return null
            val metaData = store.get(metaKey(personaId)) ?: return null
            
            val index = HnswVectorIndex.Companion().load(vectorData, Random.Default) ?: return null
            val state = runCatching {
                json.decodeFromString<PersistedState>(metaData.decodeToString())
            }.getOrNull() ?: return null
            
            // Metadata for ids absent from the loaded index is dropped. The embedding is cleared
            // because the vector lives in the index.
            val metadata = state.memories
                .filter { index.idToIndex[it.id] != null }
                .associateBy({ it.id }, { it.withEmbedding(null) })
                .toMutableMap()
                
            return PersonaIndex(index, metadata)
        } finally {
            val elapsed = WallClock.now() - start
            // Only calls taking 5 ms or more are logged.
            if (elapsed >= 5) AppLogger.debug("Benchmark", "MemoryVectorIndex.restoreFromStore took ${elapsed}ms")
        }
    }

    /**
     * Rebuilds the in-memory HNSW index for [personaId] directly from the repository.
     */
    suspend fun buildFromRepository(personaId: String): PersonaIndex {
        val start = WallClock.now()
        try {
            val allMemories = repository.findByPersona(personaId)

            // A blank embedding string counts as missing and is backfilled.
            val withEmbeddings = allMemories.filter { !it.embedding.isNullOrBlank() }
            val withoutEmbeddings = allMemories.filter { it.embedding.isNullOrBlank() }

            val index = HnswVectorIndex(DistanceFunctions.get(), maxConnections, efConstruction, efSearch, Random.Default)
            val metadata = mutableMapOf<String, Memory>()

            // Add memories with existing embeddings; the vector lives in the index, not in the metadata copy.
            for (mem in withEmbeddings) {
                // An embedding that fails to decode is skipped here and is not backfilled, because
                // it never lands in withoutEmbeddings.
                val vec = decodeVector(mem.embedding) ?: continue
                index.add(mem.id, vec)
                metadata[mem.id] = mem.withEmbedding(null)
            }

            // Backfill embeddings for memories without vectors.
            if (withoutEmbeddings.isNotEmpty() && embeddingService.isAvailable()) {
                // Content shorter than 2 characters is never embedded, matching computeEmbedding.
                val eligible = withoutEmbeddings.filter { it.content.length >= 2 }
                val batchSize = 32
                // With 70 eligible memories the batches are 0..32, 32..64 and 64..70.
                for (batchStart in eligible.indices step batchSize) {
                    val batch = eligible.subList(batchStart, minOf(batchStart + batchSize, eligible.size))
                    // Text is cut to 512 characters, the same limit as computeEmbedding and the
                    // search query.
                    val texts = batch.map { it.content.take(512) }
                    val vecs = try {
                        embeddingService.embedBatch(texts)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        AppLogger.warn("MemoryVectorIndex", "Failed to backfill embeddings for $personaId", e)
                        // A failed batch stays unindexed until the next rebuild. Later batches
                        // still run.
                        continue
                    }
                    for ((i, mem) in batch.withIndex()) {
                        val vec = vecs.getOrNull(i)
                        // A missing or empty vector leaves the memory out of both the index and
                        // the metadata.
                        if (vec != null && vec.isNotEmpty()) {
                            try {
                                repository.updateEmbedding(mem.id, mem.personaId, encodeVector(vec))
                            } catch (e: CancellationException) {
                                throw e
                            } catch (_: Exception) {
                                // The vector is still indexed when the write-back fails.
                            }
                            index.add(mem.id, vec)
                            metadata[mem.id] = mem.withEmbedding(null)
                        }
                    }
                }
            }

            AppLogger.debug("MemoryVectorIndex", "built memory HNSW for $personaId: ${index.size()}/${allMemories.size}")
            return PersonaIndex(index, metadata)
        } finally {
            val elapsed = WallClock.now() - start
            if (elapsed >= 5) AppLogger.debug("Benchmark", "MemoryVectorIndex.buildFromRepository took ${elapsed}ms")
        }
    }

    /**
     * Performs semantic similarity search on [personaId] memories.
     * Returns an empty list if embeddings are unavailable.
     */
    suspend fun search(
        personaId: String,
        query: String,
        limit: Int = 10,
        minSimilarity: Float = 0.25f
    ): List<Memory> {
        val start = WallClock.now()
        try {
            // The query is embedded in its lowercased, trimmed form.
            val lowerQuery = query.lowercase().trim()
            if (lowerQuery.isEmpty()) return emptyList()

            if (!embeddingService.isAvailable()) return emptyList()

            val personaIndex = getIndex(personaId)
            // An empty index returns early, before any embedding call.
            if (personaIndex.index.size() == 0) return emptyList()

            // Embed the query.
            val queryVector = try {
                embeddingService.embed(lowerQuery.take(512))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppLogger.warn("MemoryVectorIndex", "Failed to embed query", e)
                return emptyList()
            }

            if (queryVector.isEmpty()) return emptyList()

            // Run HNSW search.
            val efSearchClamped = maxOf(limit + 10, efSearch)
            // The search runs under indexMutex because indexMemory adds to the same index under
            // that lock. The size is checked again here.
            val hits = indexMutex.withLock {
                if (personaIndex.index.size() == 0) {
                    emptyList()
                } else {
                    (personaIndex.index.search(queryVector, efSearchClamped) as List<SearchResult>)
                        .mapNotNull { hit ->
                            val mem = personaIndex.metadata[hit.id] ?: return@mapNotNull null
                            mem to hit.score
                        }
                }
            }

            // An exact content match alone scores about 0.667 and a tag match alone about 0.333.
            // Either clears the default 0.25 threshold whatever the vector score.
            return hits
                .map { (mem, score) ->
                    mem to maxOf(score, keywordScore(mem, lowerQuery))
                }
                .filter { (_, score) -> score >= minSimilarity }
                .sortedByDescending { it.second }
                .take(limit)
                .map { it.first }
        } finally {
            val elapsed = WallClock.now() - start
            if (elapsed >= 5) AppLogger.debug("Benchmark", "MemoryVectorIndex.search took ${elapsed}ms")
        }
    }

    /**
     * Computes and stores the embedding for [memory], returning the raw vector.
     */
    suspend fun computeEmbedding(memory: Memory): FloatArray? {
        val text = memory.content.take(512)
        // The length is checked after truncation to 512 characters.
        if (text.length < 2) return null
        if (!embeddingService.isAvailable()) return null

        val vec = try {
            embeddingService.embed(text)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.warn("MemoryVectorIndex", "Failed to compute embedding for ${memory.id}", e)
            return null
        }

        if (vec.isEmpty()) return null

        // A failed write-back is ignored. The caller still gets the vector.
        try {
            repository.updateEmbedding(memory.id, memory.personaId, encodeVector(vec))
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // Ignore persistence errors here, the vector is still returned
        }

        return vec
    }

    /**
     * Indexes a single memory into the in-memory HNSW for [Memory.personaId].
     */
    suspend fun indexMemory(memory: Memory) {
        if (!embeddingService.isAvailable()) return

        // A stored embedding is preferred. computeEmbedding runs only when it is absent or
        // undecodable, and it also writes the vector back.
        val vec = decodeVector(memory.embedding)
            ?: computeEmbedding(memory)
            ?: return

        val stored = memory.withEmbedding(null)
        // Hydrate first so the persona's existing memories are restored or rebuilt.
        val hydrated = getIndex(memory.personaId)
        indexMutex.withLock {
            val personaIndex = indexes.getOrPut(memory.personaId) { hydrated }
            personaIndex.index.add(memory.id, vec)
            personaIndex.metadata[memory.id] = stored
        }
        // This runs after indexMutex is released. Mutex is not reentrant, and persist takes
        // indexMutex, so it would deadlock inside the lock.
        touch(memory.personaId)
    }

    /** Pre-warms the HNSW index for [personaId]. */
    suspend fun preload(personaId: String) {
        val start = WallClock.now()
        try {
            getIndex(personaId)
        } finally {
            val elapsed = WallClock.now() - start
            if (elapsed >= 5) AppLogger.debug("Benchmark", "MemoryVectorIndex.preload took ${elapsed}ms")
        }
    }

    /**
     * Records a mutation on [personaId]. After [maxPendingMutations] mutations or [evictionDebounceMs] of delay,
     * flushes the HNSW index to the store.
     */
    suspend fun touch(personaId: String) {
        val shouldFlush = stateMutex.withLock {
            dirtyKeys.add(personaId)
            val count = touchCounts.getOrDefault(personaId, 0) + 1
            touchCounts[personaId] = count

            // On the 30th pending touch the index is written at once, and the timer is cancelled
            // so it does not write a second time.
            if (count >= maxPendingMutations) {
                touchCounts.remove(personaId)
                dirtyKeys.remove(personaId)
                evictionJobs.remove(personaId)?.cancel()
                true
            } else {
                val existing = evictionJobs[personaId]
                // A running timer is not restarted by later touches. Pending changes are written
                // at most evictionDebounceMs after the first touch, or sooner on the 30th touch.
                if (existing == null || !existing.isActive) {
                    scheduleEviction(personaId)
                }
                false
            }
        }
        if (shouldFlush) persist(personaId)
    }

    private fun scheduleEviction(personaId: String) {
        evictionJobs[personaId] = scope.launch {
            delay(evictionDebounceMs)
            val myJob = currentCoroutineContext()[Job]
            stateMutex.withLock {
                // This identity check drops a timer that touch or evict already removed or
                // replaced after its delay ended. Returning here still releases stateMutex,
                // because withLock unlocks in a finally block.
                if (evictionJobs[personaId] != myJob) return@launch
                dirtyKeys.remove(personaId)
                touchCounts.remove(personaId)
            }
            persist(personaId)
        }
    }

    private suspend fun evict(personaId: String) {
        stateMutex.withLock {
            dirtyKeys.remove(personaId)
            touchCounts.remove(personaId)
            evictionJobs.remove(personaId)?.cancel()
        }
        persist(personaId)
    }

    /** Serializes HNSW binary index and metadata JSON, then writes them to [store]. */
    private suspend fun persist(personaId: String) {
        persistMutex.withLock {
            // Serialization happens under indexMutex so concurrent adds cannot change nodes mid-save.
            // The store writes happen outside indexMutex, under persistMutex.
            val data = indexMutex.withLock { serializeIndex(personaId) } ?: return
            val start = WallClock.now()
            try {
                // These are two separate writes. restoreFromStore needs both keys, or it rebuilds.
                store.put(vectorKey(personaId), data.first)
                store.put(metaKey(personaId), data.second)
            } finally {
                val elapsed = WallClock.now() - start
                if (elapsed >= 5) AppLogger.debug("Benchmark", "MemoryVectorIndex.persist.write took ${elapsed}ms")
            }
        }
    }

    /** Packages the in-memory index into binary vector data and metadata JSON bytes. */
    private fun serializeIndex(personaId: String): Pair<ByteArray, ByteArray>? {
        val personaIndex = indexes[personaId] ?: return null
        // An empty index is never written, so any earlier stored copy is left as it was.
        if (personaIndex.index.size() == 0) return null

        val vectorData = personaIndex.index.save()

        val memories = (personaIndex.index.nodes as List<HnswVectorIndex.HnswNode>).mapNotNull { node ->
            val meta = personaIndex.metadata[node.id] ?: return@mapNotNull null
            // The persisted metadata carries each vector as JSON. restoreFromStore clears it again
            // on load.
            meta.withEmbedding(encodeVector(node.vector))
        }

        val metaData = json.encodeToString(PersistedState.serializer(), PersistedState(memories)).encodeToByteArray()
        return vectorData to metaData
    }

    /** Generates a simple keyword-matching score to augment semantic similarity ranking. */
    private fun keywordScore(mem: Memory, query: String): Float {
        var score = 0f
        if (mem.content.equals(query, ignoreCase = true)) score += 1f

        val tags = MemoryFaculty.parseTags(mem.tags)
        if (tags.any { it.equals(query, ignoreCase = true) }) score += 0.5f

        // Dividing by 1.5 keeps the score in 0..1. A content match plus a tag match gives exactly
        // 1.
        return score / 1.5f
    }

    private fun encodeVector(vec: FloatArray): String =
        Json.encodeToString(ListSerializer(Float.serializer()), vec.toList())

    private fun decodeVector(json_str: String?): FloatArray? {
        // A null, blank or malformed string yields null rather than throwing.
        if (json_str.isNullOrBlank()) return null
        return try {
            kotlinx.serialization.json.Json.decodeFromString<List<Float>>(json_str).toFloatArray()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        }
    }

    private fun Memory.withEmbedding(embedding: String?) = MemoryMapper.toMemory(MemoryMapper.toEntity(this).copy(embedding = embedding))

    private fun vectorKey(personaId: String) = "memory_$personaId"
    private fun metaKey(personaId: String) = "memory_meta_$personaId"

    companion object {
        private const val maxPendingMutations = 30
        private const val evictionDebounceMs = 5000L
    }
}
