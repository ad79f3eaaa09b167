package unnamed

/** Turns text into an embedding vector; EmbeddingService is the implementation. */
interface TextEmbedder {
    /** False while no model is loaded; [embed] then returns an empty vector. */
    fun isAvailable(): Boolean

    fun embed(text: String): FloatArray
}
