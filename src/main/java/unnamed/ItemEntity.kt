package unnamed

/**
 * One row of the personas table (columns as AnaiDatabase_Impl creates them).
 */
data class ItemEntity(
    val id: String,
    val name: String,
    val bio: String = "",
    val vibe: String = "",
    val personality: String = "",
    val speakingStyle: String = "",
    val background: String = "",
    val boundaries: String = "",
    val avatarUri: String = "",
    val chatBackgroundUri: String = "",
    val diaryBackgroundUri: String = "",
    val archiveTriggerWord: String = "",
    val llmProvider: String = "",
    val llmModel: String = "",
    val slug: String = "",
    val intimacyScore: Int = 0,
    val totalMessages: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
)
