/*
 * Turns text into unit-length embedding vectors with an ONNX Runtime session held in a singleton.
 * Callers first call initialize to supply the asset and file-system sources, then loadModel, which
 * loads the vocabulary, places the model file in app storage and opens a session with the first
 * execution provider that works. embed and embedBatch then look in a shared 128-entry LRU cache,
 * tokenize and pad the misses into one batch, run the model, take position 0 of each sequence from
 * the first output, normalize it and cache it. release closes the session and clears the tokenizer
 * and cache.
 */
package unnamed

import java.io.File
import java.nio.LongBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OnnxEmbeddingEngine {

    private const val TAG = "OnnxEmbeddingEngine"

    /**
     * Set by loadModel and cleared by release; together with session it decides isReady and
     * whether loadModel does any work.
     */
    private var tokenizer: WordPieceTokenizer? = null
    private lateinit var assetProvider: FileSource
    private lateinit var fileSystemProvider: FileSystem

    /**
     * Must run before loadModel; calling it again swaps the providers but does not reload a model
     * that is already loaded.
     */
    fun initialize(assetProvider: FileSource, fileSystemProvider: FileSystem) {
        this.assetProvider = assetProvider
        this.fileSystemProvider = fileSystemProvider
    }
    /**
     * release closes and nulls the session but leaves the environment set.
     */
    private var environment: ai.onnxruntime.OrtEnvironment? = null
    private var session: ai.onnxruntime.OrtSession? = null
    /**
     * Starts at 512 and is overwritten by the probe vector's length once a session opens, or by
     * runBatch while it still holds 512.
     */
    var dimension: Int = 512
        private set

    /**
     * Runs on Dispatchers.IO because loading copies files and builds the session; the check below
     * throws IllegalStateException if initialize was skipped.
     */
    suspend fun loadModel(
        modelAssetPath: String = "encrypted/bge-small-zh-v1.5.onnx.enc",
        destName: String = "bge-small-zh-v1.5.onnx",
        vocabPath: String = "onnx_models/vocab.txt"
    ): Boolean = withContext(Dispatchers.IO) {
        check(::assetProvider.isInitialized && ::fileSystemProvider.isInitialized) {
            "OnnxEmbeddingEngine.init(assetProvider, fileSystemProvider) must be called before initialize()"
        }
        doLoadModel(modelAssetPath, destName, vocabPath)
    }

    private suspend fun doLoadModel(
        modelAssetPath: String,
        destName: String,
        vocabPath: String
    ): Boolean {
        // After a successful load, repeated calls return true at once; after release both are null
        // and everything loads again.
        if (session != null && tokenizer != null) return true
        tokenizer = loadTokenizer(vocabPath)
        if (tokenizer == null) { AppLogger.error(TAG, "Failed to load tokenizer from $vocabPath"); return false }
        val modelFile = modelFile(modelAssetPath, destName)
        // A file under 1,000,000 bytes counts as a failed copy even though it exists.
        if (modelFile == null || !modelFile.exists() || modelFile.length() < 1_000_000L) {
            AppLogger.error(TAG, "Failed to copy model from $modelAssetPath")
            return false
        }

        environment = ai.onnxruntime.OrtEnvironment.getEnvironment()

        // Execution providers in order of preference
        val providers = listOf("NNAPI" to ::nnapiSessionOptions, "XNNPACK" to ::xnnpackSessionOptions, "CPU" to ::cpuSessionOptions)

        // Tries NNAPI, then XNNPACK, then CPU; a factory that throws skips that provider, and a
        // session that fails to open moves on to the next.
        for ((name, factory) in providers) {
            val opts = try { factory() } catch (e: Exception) {
                AppLogger.warn(TAG, "Failed to create $name session options", e); continue
            }
            try {
                val newSession = environment!!.createSession(modelFile.absolutePath, opts)
                opts.close()
                session = newSession
                // The probe is a real inference through embed, which also caches this text;
                // runBatch catches its own errors, so a failed probe gives an empty array,
                // dimension keeps its value and the load still returns true.
                val probe = embed("dimension probe")
                if (probe.isNotEmpty()) {
                    dimension = probe.size
                    AppLogger.info(TAG, "Model loaded with $name EP: $destName, dimension: $dimension")
                }
                return true
            } catch (e: Exception) {
                AppLogger.warn(TAG, "$name EP failed to create session, trying next", e)
                opts.close()
                continue
            }
        }
        AppLogger.error(TAG, "All execution providers failed")
        // With every provider failed, release clears the tokenizer and cache so isReady stays
        // false.
        release()
        return false
    }

    private fun loadTokenizer(vocabPath: String): WordPieceTokenizer? {
        // The asset source is tried first; only when it yields null is the same relative path read
        // from files storage.
        var tk = vocabPath.let { WordPieceTokenizer.loader.load(assetProvider, it) }
        if (tk == null) {
            val vocabFile = File(fileSystemProvider.filesDirPath, vocabPath)
            if (vocabFile.exists()) {
                tk = WordPieceTokenizer.loader.fromText(vocabFile.readText())
            }
        }
        return tk
    }

    private fun modelFile(modelAssetPath: String, destName: String): java.io.File? {
        // filesDir is used when it exists or can be created, otherwise cacheDir; if neither exists
        // the result is null.
        var rootDir = File(fileSystemProvider.filesDirPath)
        if (!rootDir.exists() && !rootDir.mkdirs()) {
            rootDir = File(fileSystemProvider.cacheDirPath)
            AppLogger.warn(TAG, "filesDir unavailable, falling back to cacheDir: ${rootDir.absolutePath}")
        }
        if (!rootDir.exists()) { AppLogger.error(TAG, "No writable directory available"); return null }
        val modelDir = File(rootDir, "onnx_models")
        if (!modelDir.exists() && !modelDir.mkdirs()) { AppLogger.error(TAG, "Failed to create modelDir: ${modelDir.absolutePath}"); return null }
        val modelFile = File(modelDir, destName)
        // An existing file above 10,000,000 bytes is reused without copying; a smaller one is
        // rewritten.
        if (modelFile.exists() && modelFile.length() > 10_000_000L) return modelFile
        // Data is written to a .tmp file and renamed into place, so the final name only appears
        // after a copy finishes.
        val tmpFile = File(modelDir, "$destName.tmp")

        return try {
            if (modelAssetPath.endsWith(".enc")) {
                // decryptAsset returns a path to the decrypted file, which is copied into the .tmp
                // file; null sends the code to the plain asset.
                val decryptedPath = AssetDecryptor.INSTANCE.decryptAsset(modelAssetPath, destName)
                if (decryptedPath != null) {
                    java.io.FileInputStream(java.io.File(decryptedPath)).use { input ->
                        java.io.FileOutputStream(tmpFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    commitFile(tmpFile, modelFile)
                } else {
                    AppLogger.warn(TAG, "Decrypt failed, trying plain asset")
                    // Every .enc is dropped and encrypted/ becomes onnx_models/, so
                    // encrypted/m.onnx.enc maps to onnx_models/m.onnx.
                    val plainPath = modelAssetPath.replace(".enc", "").replace("encrypted/", "onnx_models/")
                    commitFile(copyAsset(tmpFile, plainPath), modelFile)
                }
            } else {
                commitFile(copyAsset(tmpFile, modelAssetPath), modelFile)
            }
        } catch (e: Exception) {
            // Any I/O error ends as null, which doLoadModel reports as a failed copy.
            AppLogger.error(TAG, "Failed to load model: $modelAssetPath", e)
            null
        }
    }

    /**
     * Gives dest only when a temp file exists and renameTo succeeds; otherwise null.
     */
    private fun commitFile(tmp: File?, dest: File): File? {
        return if (tmp != null && tmp.renameTo(dest)) dest else null
    }

    /**
     * Reads the whole asset into memory before writing it to dest; any failure is logged and gives
     * null.
     */
    private fun copyAsset(dest: File, assetPath: String): File? {
        return try {
            val bytes = assetProvider.readBytes(assetPath)
            java.io.ByteArrayInputStream(bytes).use { input ->
                dest.outputStream().use { output -> input.copyTo(output) }
            }
            dest
        } catch (e: Exception) {
            AppLogger.error(TAG, "Plain copy also failed: $assetPath", e)
            null
        }
    }



    /**
     * Last fallback: one inter-op thread, two intra-op threads, full graph optimization.
     */
    private fun cpuSessionOptions(): ai.onnxruntime.OrtSession.SessionOptions {
        return ai.onnxruntime.OrtSession.SessionOptions().apply {
            setInterOpNumThreads(1)
            setIntraOpNumThreads(2)
            setOptimizationLevel(ai.onnxruntime.OrtSession.SessionOptions.OptLevel.ALL_OPT)
        }
    }

    /**
     * NNAPI is added with the USE_NCHW flag and a single intra-op thread.
     */
    private fun nnapiSessionOptions(): ai.onnxruntime.OrtSession.SessionOptions {
        return ai.onnxruntime.OrtSession.SessionOptions().apply {
            setInterOpNumThreads(1)
            setIntraOpNumThreads(1)
            setOptimizationLevel(ai.onnxruntime.OrtSession.SessionOptions.OptLevel.ALL_OPT)
            addNnapi(java.util.EnumSet.of(ai.onnxruntime.providers.NNAPIFlags.USE_NCHW))
        }
    }

    /**
     * XNNPACK is added with an empty options map and two intra-op threads.
     */
    private fun xnnpackSessionOptions(): ai.onnxruntime.OrtSession.SessionOptions {
        return ai.onnxruntime.OrtSession.SessionOptions().apply {
            setInterOpNumThreads(1)
            setIntraOpNumThreads(2)
            setOptimizationLevel(ai.onnxruntime.OrtSession.SessionOptions.OptLevel.ALL_OPT)
            addXnnpack(emptyMap())
        }
    }

    val isReady: Boolean get() = session != null && tokenizer != null

    /**
     * A cache hit returns a copy, so callers may change the array without touching the cached one;
     * empty results are not cached.
     */
    fun embed(text: String): FloatArray {
        synchronized(cache) { cache[text]?.let { return it.copyOf() } }
        val vec = embedBatch(listOf(text)).firstOrNull() ?: FloatArray(0)
        if (vec.isNotEmpty()) {
            synchronized(cache) { cache[text] = vec.copyOf() }
        }
        return vec
    }

    /**
     * Returns one vector per input in order, empty for texts that failed; timing sits in finally,
     * so a thrown call is timed too, and calls of 5 ms or more are logged.
     */
    fun embedBatch(texts: List<String>): List<FloatArray> {
        if (texts.isEmpty()) return emptyList()
        val label = "OnnxEmbeddingEngine.embedBatch(n=${texts.size})"
        val start = System.currentTimeMillis()
        try {
            return runBatch(texts)
        } finally {
            val elapsed = System.currentTimeMillis() - start
            if (elapsed >= 5L) {
                AppLogger.debug("Benchmark", "$label took ${elapsed}ms")
            }
        }
    }

    private fun runBatch(texts: List<String>): List<FloatArray> {
        // Before loading, the result is an empty list, not one entry per text.
        val s = session ?: return emptyList()
        val tk = tokenizer ?: return emptyList()
        val env = environment ?: return emptyList()

        // resultMap holds vectors by input index and remaining pairs each miss with its index; for
        // [a, b, a] with only a cached, indexes 0 and 2 are filled now and only (1, b) goes to the
        // model.
        val resultMap = mutableMapOf<Int, FloatArray>()
        val remaining = mutableListOf<Pair<Int, String>>()

        synchronized(cache) {
            texts.forEachIndexed { index, text ->
                cache[text]?.let { resultMap[index] = it.copyOf() }
                    ?: remaining.add(index to text)
            }
        }

        // Every text was cached, so the model is not run.
        if (remaining.isEmpty()) return texts.indices.map { resultMap[it] ?: FloatArray(0) }

        try {
            val remainingTexts = remaining.map { it.second }
            // Encodings can differ in length, so the longest one sets the batch width maxLen.
            val allEncs = tk.encodeAll(remainingTexts, 512) as List<WordPieceTokenizer.Encoding>
            val batchSize = allEncs.size
            val maxLen = allEncs.maxOf { it.size() }

            val inputIds = LongArray(batchSize * maxLen)
            val attentionMask = LongArray(batchSize * maxLen)
            val tokenTypeIds = LongArray(batchSize * maxLen)

            // Pad every sequence to the longest one in the batch
            for (b in 0 until batchSize) {
                val enc = allEncs[b]
                val len = enc.size()
                // Row b starts at b * maxLen: with lengths 3 and 5, maxLen is 5, each array holds
                // 10 values, and row 0 gets id 0 and mask 0 at positions 3 and 4.
                for (j in 0 until maxLen) {
                    val idx = b * maxLen + j
                    if (j < len) {
                        inputIds[idx] = enc.inputIds[j].toLong()
                        attentionMask[idx] = enc.attentionMask[j].toLong()
                        tokenTypeIds[idx] = 0L
                    } else {
                        inputIds[idx] = 0L
                        attentionMask[idx] = 0L
                        tokenTypeIds[idx] = 0L
                    }
                }
            }

            val shape = longArrayOf(batchSize.toLong(), maxLen.toLong())
            val inputIdsTensor = ai.onnxruntime.OnnxTensor.createTensor(env, LongBuffer.wrap(inputIds), shape)
            val attentionMaskTensor = ai.onnxruntime.OnnxTensor.createTensor(env, LongBuffer.wrap(attentionMask), shape)
            val tokenTypeTensor = ai.onnxruntime.OnnxTensor.createTensor(env, LongBuffer.wrap(tokenTypeIds), shape)

            var result: ai.onnxruntime.OrtSession.Result? = null
            try {
                // Inputs are matched by name, so the model must accept input_ids, attention_mask
                // and token_type_ids.
                result = s.run(mapOf(
                    "input_ids" to inputIdsTensor,
                    "attention_mask" to attentionMaskTensor,
                    "token_type_ids" to tokenTypeTensor
                ))

                // If no vectors can be read, cache hits are still returned and misses come back
                // empty.
                val embeddings = extractClsVectors(result, batchSize, maxLen) ?: return texts.indices.map { resultMap[it] ?: FloatArray(0) }

                embeddings.forEach { normalize(it) }

                if (embeddings.isNotEmpty() && embeddings[0].isNotEmpty() && dimension == 512 && embeddings[0].size != 512) {
                    dimension = embeddings[0].size
                    AppLogger.info(TAG, "Auto-detected dimension: $dimension")
                }

                // Embeddings follow the order of remaining, so vector i belongs to remaining[i];
                // cache and result get separate copies, and empty vectors are skipped.
                synchronized(cache) {
                    embeddings.forEachIndexed { i, vec ->
                        if (vec.isNotEmpty()) {
                            val origIndex = remaining[i].first
                            val text = remaining[i].second
                            cache[text] = vec.copyOf()
                            resultMap[origIndex] = vec.copyOf()
                        }
                    }
                }

                return texts.indices.map { resultMap[it] ?: FloatArray(0) }

            } finally {
                // Runs on success, early return and exception alike, freeing the native result and
                // input tensors.
                result?.close()
                inputIdsTensor.close()
                attentionMaskTensor.close()
                tokenTypeTensor.close()
            }

        } catch (e: Exception) {
            AppLogger.error(TAG, "embedBatch failed", e)
            // Texts already found in the cache keep their vectors even when inference fails.
            return texts.indices.map { resultMap[it] ?: FloatArray(0) }
        }
    }

    /**
     * Reads output 0 as a [batch, seq, hidden] float tensor and copies position 0 of each row; row
     * b starts at b * seqLen * hidden, so with seqLen 5 and hidden 512 row 1 starts at 2560.
     */
    private fun extractClsVectors(result: ai.onnxruntime.OrtSession.Result, batchSize: Int, seqLen: Int): List<FloatArray>? {
        try {
            result.get("last_hidden_state")
            // The first output is read; the CLS vector is position 0 of each sequence
            val output = result.get(0) as? ai.onnxruntime.OnnxTensor ?: return null
            val shape = output.info.shape
            // Any shape without three dimensions, or with an empty hidden size, gives null.
            if (shape.size != 3 || shape[2] <= 0) return null
            val hidden = shape[2].toInt()
            val buffer = output.floatBuffer
            buffer.position(0)

            val allEmb = mutableListOf<FloatArray>()
            for (b in 0 until batchSize) {
                val emb = FloatArray(hidden)
                val start = b * seqLen * hidden
                for (d in 0 until hidden) {
                    emb[d] = buffer.get(start + d)
                }
                allEmb.add(emb)
            }
            return allEmb
        } catch (e: Exception) {
            AppLogger.error(TAG, "extractClsVectors failed", e)
            return null
        }
    }

    /**
     * Scales v in place to unit length, summing squares in double: [3, 4] has norm 5 and becomes
     * [0.6, 0.8]; an all-zero vector is left as is.
     */
    private fun normalize(v: FloatArray) {
        var sum = 0.0
        for (x in v) sum += (x * x).toDouble()
        val norm = Math.sqrt(sum).toFloat()
        if (norm > 0f) for (i in v.indices) v[i] /= norm
    }

    /**
     * Close errors are logged and ignored; a later loadModel call loads everything again.
     */
    fun release() {
        try { session?.close() } catch (e: Exception) { AppLogger.error(TAG, "Exception ignored", e) }
        session = null
        tokenizer = null
        synchronized(cache) { cache.clear() }
    }

    // LRU cache of embeddings keyed by input text
    private val cache = object : LinkedHashMap<String, FloatArray>(128, 0.75f, true) {
        // The true argument turns on access order, so each get moves an entry to the end;
        // inserting a 129th entry evicts the least recently used one.
        override fun removeEldestEntry(eldest: Map.Entry<String, FloatArray>): Boolean {
            return size > 128
        }
    }
}
