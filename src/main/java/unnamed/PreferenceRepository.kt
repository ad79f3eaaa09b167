package unnamed

/** The user's stored preferences, as the service container and the backup receive them. */
interface PreferenceRepository {
    suspend fun save(preferences: List<Preference>)
}

/** [PreferenceRepository] over its DAO. */
class PreferenceRepositoryImpl(private val dao: PreferenceDao) : PreferenceRepository {
    override suspend fun save(preferences: List<Preference>) = dao.upsert(preferences)
}
