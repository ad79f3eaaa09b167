/*
 * Passes saves and reads straight to the DAO: save upserts, and get fetches by persona id.
 */
package unnamed

/** [UserBehaviorRepository] over the user_behavior_patterns DAO. */
class UserBehaviorRepositoryImpl(private val dao: ShowApi) : UserBehaviorRepository {
    override suspend fun save(pattern: UserBehaviorPattern) = dao.upsert(pattern)

    override suspend fun get(personaId: String) = dao.fetch(personaId)
}
