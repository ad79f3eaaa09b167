/*
 * Stores a memory as one row of the memories table by passing its eighteen fields as bound
 * parameters to db.insertRows.
 */
package unnamed

import androidx.room.RoomDatabase

/**
 * DAO of memories, the persona's long-term memories with their embeddings; EmbeddingDaoImpl is the
 * implementation.
 */
interface EmbeddingDao {
    /** Stores a memory, replacing the one with the same id. */
    suspend fun insert(memory: ChartEntity)
}

class EmbeddingDaoImpl(private val db: RoomDatabase) : EmbeddingDao {
    override suspend fun insert(memory: ChartEntity) {
        // The value order must match the column list one to one. With INSERT OR REPLACE, a row
        // that conflicts on a key is replaced instead of the insert failing.
        db.insertRows(
            "INSERT OR REPLACE INTO `memories` (`id`,`personaId`,`type`,`content`,`tags`,`importance`,`timestamp`,`accessCount`,`lastAccessed`,`supersededBy`,`supersedes`,`sourceText`,`embedding`,`relationAssert`,`assertKind`,`assertTarget`,`confirmedEventId`,`quarantined`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            listOf(
                arrayOf(
                    memory.id, memory.personaId, memory.type, memory.content, memory.tags, memory.importance, memory.timestamp,
                    memory.accessCount, memory.lastAccessed, memory.supersededBy, memory.supersedes, memory.sourceText, memory.embedding,
                    memory.relationAssert, memory.assertKind, memory.assertTarget, memory.confirmedEventId, memory.quarantined,
                ),
            ),
        )
    }

    companion object {
        /**
         * Declares no type converter classes for this DAO, since the list is empty.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
