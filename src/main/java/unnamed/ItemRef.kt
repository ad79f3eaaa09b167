package unnamed

/**
 * One row of the intimacy_events table (columns as AnaiDatabase_Impl creates them).
 */
data class ItemRef(
    val id: Long = 0L,
    val personaId: String,
    val type: String,
    val trigger: String,
    val delta: Int,
    val timestamp: Long = System.currentTimeMillis(),
)
