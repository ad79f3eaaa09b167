package unnamed

import android.content.Context

/**
 * The app's text embedder: OnnxEmbeddingEngine behind [TextEmbedder]. [init] hands the engine and
 * the asset decryptor the app's assets and files, then loads the model; when the model or its
 * vocabulary is not among the assets, [init] throws and [isAvailable] stays false.
 */
object EmbeddingService : TextEmbedder {

    suspend fun init(context: Context) {
        val assets = AssetProvider(context)
        val files = AndroidFileSystem(context)
        AssetDecryptor.INSTANCE.initialize(assets, files, AesGcmDecryptor())
        OnnxEmbeddingEngine.initialize(assets, files)
        check(OnnxEmbeddingEngine.loadModel()) { "embedding model unavailable" }
    }

    override fun isAvailable(): Boolean = OnnxEmbeddingEngine.isReady

    override fun embed(text: String): FloatArray = OnnxEmbeddingEngine.embed(text)

    fun embedBatch(texts: List<String>): List<FloatArray> = OnnxEmbeddingEngine.embedBatch(texts)
}
