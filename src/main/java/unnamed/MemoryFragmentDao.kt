package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase

/**
 * The memory_fragments table as backups read and write it. A backup carries each fragment as a
 * MemoryEntry whose id is "<personaId>:<fragment id>" (BackupExporter); [save] takes the persona id
 * and the entry and stores the fragment under its own id.
 */
class MemoryFragmentDao(private val db: RoomDatabase) {
    suspend fun load(personaId: String): List<MemoryFragmentEntity> =
        db.queryRows("SELECT * FROM memory_fragments WHERE personaId = ? ORDER BY createdAt ASC", arrayOf(personaId), ::row)

    suspend fun save(personaId: String, entry: MemoryEntry) {
        db.insertRows(
            "INSERT OR REPLACE INTO `memory_fragments` (`id`,`personaId`,`content`,`category`,`confidence`,`createdAt`) VALUES (?,?,?,?,?,?)",
            listOf(arrayOf(entry.id.substringAfter(":"), personaId, entry.text, entry.category.name, entry.importance, entry.timestamp)),
        )
    }

    private fun row(cursor: Cursor): MemoryFragmentEntity =
        MemoryFragmentEntity(
            cursor.string("id"), cursor.string("personaId"), cursor.string("content"), cursor.string("category"),
            cursor.getFloat(cursor.getColumnIndexOrThrow("confidence")), cursor.long("createdAt"),
        )
}
