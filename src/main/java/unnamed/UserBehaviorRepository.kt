package unnamed

/** Each persona's user activity pattern (user_behavior_patterns); UserBehaviorRepositoryImpl is the implementation. */
interface UserBehaviorRepository {
    /** Stores the pattern, replacing the persona's earlier one. */
    suspend fun save(pattern: UserBehaviorPattern)

    suspend fun get(personaId: String): UserBehaviorPattern?
}
