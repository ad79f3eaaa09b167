package unnamed

import kotlinx.serialization.Serializable

/**
 * One row of the diary_entries table (columns as AnaiDatabase_Impl creates them).
 */
@Serializable
data class DiaryEntry(
    val id: String,
    val personaId: String,
    val date: String,
    val mood: String,
    val content: String,
    val isRead: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val sourceMessageStartId: Long = 0L,
    val sourceMessageEndId: Long = 0L,
    val isSummary: Boolean = false,
    val isRolledUp: Boolean = false,
    val rolledUpAt: Long = 0L,
)
