package unnamed

/**
 * Room DAO of social_memories; SocialMemoryDao is its generated implementation.
 */
interface SocialMemoryQueries {
    suspend fun insert(memory: SocialMemoryEntity)

    suspend fun getRecentMemories(agent: String, limit: Int): List<SocialMemoryEntity>
}
