package unnamed

/** The user's stored preferences, as the service container and the backup receive them. */
interface PreferenceRepository

/** [PreferenceRepository] over its DAO. */
class PreferenceRepositoryImpl(private val dao: PreferenceDao) : PreferenceRepository
