package unnamed

import kotlinx.serialization.Serializable

/**
 * One memory fragment as a backup carries it (data/memory_fragments.json): [id] is
 * "<personaId>:<fragment id>", so fragments of different personas stay apart in one list.
 */
@Serializable
data class MemoryEntry(
    val id: String,
    val text: String,
    val category: MemoryCategory = MemoryCategory.GENERAL,
    val importance: Float = 0.5f,
    val timestamp: Long = 0L,
)
