package unnamed

import kotlin.math.sqrt

/** Distance between two vectors for HnswVectorIndex; smaller is closer. */
fun interface DistanceFunction {
    fun compute(a: FloatArray, b: FloatArray): Float
}

object DistanceFunctions {
    /** Cosine distance, 1 − cos(a, b): 0 for the same direction, 2 for opposite ones. */
    private val cosine = DistanceFunction { a, b ->
        var dot = 0f; var na = 0f; var nb = 0f
        for (i in a.indices) { dot += a[i] * b[i]; na += a[i] * a[i]; nb += b[i] * b[i] }
        if (na == 0f || nb == 0f) 1f else 1f - dot / (sqrt(na) * sqrt(nb))
    }

    fun get(): DistanceFunction = cosine
}

/** One HnswVectorIndex hit; [score] is the cosine similarity. */
data class SearchResult(val id: String, val distance: Float, val vector: FloatArray) {
    val score: Float get() = 1f - distance
}
