package unnamed

/**
 * One row of the memories table (columns as AnaiDatabase_Impl creates them).
 */
data class ChartEntity(
    val id: String,
    val personaId: String,
    val type: String,
    val content: String,
    val tags: String,
    val importance: Float,
    val timestamp: Long,
    val accessCount: Int,
    val lastAccessed: Long?,
    val supersededBy: String?,
    val supersedes: String?,
    val sourceText: String,
    val embedding: String? = null,
    val relationAssert: Boolean = false,
    val assertKind: String? = null,
    val assertTarget: String? = null,
    val confirmedEventId: String? = null,
    val quarantined: Boolean = false,
)
