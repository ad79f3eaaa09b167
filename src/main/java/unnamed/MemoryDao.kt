package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of memories read for the local statistics (AnaiDatabase.memoryDao()); MemoryDaoImpl is the
 * implementation. A memory is active while nothing supersedes it.
 */
interface MemoryDao {
    suspend fun countActive(personaId: String): Long

    suspend fun countSuperseded(personaId: String): Long

    /** Mean importance of the active memories; null when there are none. */
    suspend fun averageImportance(personaId: String): Double?

    /** The active memories of one category (the memory's type). */
    suspend fun getByCategory(personaId: String, category: String): List<ChartEntity>

    /** Every memory of the persona, active or superseded. */
    suspend fun getEntries(personaId: String): List<ChartEntity>
}

class MemoryDaoImpl(private val db: RoomDatabase) : MemoryDao {
    override suspend fun countActive(personaId: String): Long =
        db.queryRows("SELECT COUNT(*) FROM memories WHERE personaId = ? AND supersededBy IS NULL", arrayOf(personaId)) { it.getLong(0) }.single()

    override suspend fun countSuperseded(personaId: String): Long =
        db.queryRows("SELECT COUNT(*) FROM memories WHERE personaId = ? AND supersededBy IS NOT NULL", arrayOf(personaId)) { it.getLong(0) }.single()

    override suspend fun averageImportance(personaId: String): Double? =
        db.queryRows("SELECT AVG(importance) FROM memories WHERE personaId = ? AND supersededBy IS NULL", arrayOf(personaId)) {
            if (it.isNull(0)) null else it.getDouble(0)
        }.single()

    override suspend fun getByCategory(personaId: String, category: String): List<ChartEntity> =
        MemoryDao2Impl(db).findByPersona(personaId).filter { it.type == category && it.supersededBy == null }

    override suspend fun getEntries(personaId: String): List<ChartEntity> = MemoryDao2Impl(db).findByPersona(personaId)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
