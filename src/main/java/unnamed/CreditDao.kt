/*
 * Reads and writes the relationship_confirmations table through the shared DaoSupport helpers. The
 * read methods run a SELECT and map each cursor row into a CreditEntity with row. insertCredit
 * binds the entity's eleven fields in the same order as the column list. Nullable columns go
 * through stringOrNull or longOrNull.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase

/** DAO of relationship_confirmations; CreditDaoImpl is the implementation. Lists come newest first. */
interface CreditDao {
    suspend fun getCreditList(personaId: String): List<CreditEntity>

    suspend fun getCreditHistory(personaId: String): List<CreditEntity>

    suspend fun insertCredit(entity: CreditEntity)
}

class CreditDaoImpl(private val db: RoomDatabase) : CreditDao {
    /**
     * Only rows whose status equals the PENDING enum's name are returned, so the status column
     * must hold enum names.
     */
    override suspend fun getCreditList(personaId: String): List<CreditEntity> =
        db.queryRows(
            "SELECT * FROM relationship_confirmations WHERE personaId = ? AND status = ? ORDER BY createdAt DESC",
            arrayOf(personaId, ConfirmationStatus.PENDING.name),
            ::row,
        )

    /**
     * Returns every status for the persona, resolved ones included.
     */
    override suspend fun getCreditHistory(personaId: String): List<CreditEntity> =
        db.queryRows("SELECT * FROM relationship_confirmations WHERE personaId = ? ORDER BY createdAt DESC", arrayOf(personaId), ::row)

    override suspend fun insertCredit(entity: CreditEntity) {
        // INSERT OR REPLACE means a row that conflicts on the table's key is overwritten instead
        // of failing.
        db.insertRows(
            "INSERT OR REPLACE INTO `relationship_confirmations` (`id`,`personaId`,`kind`,`fromValue`,`targetValue`,`status`,`source`,`proposedBy`,`evidenceMessageId`,`createdAt`,`resolvedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
            listOf(
                arrayOf(
                    entity.id, entity.personaId, entity.kind, entity.fromValue, entity.targetValue, entity.status, entity.source,
                    entity.proposedBy, entity.evidenceMessageId, entity.createdAt, entity.resolvedAt,
                ),
            ),
        )
    }

    /**
     * Columns are looked up by name, so a missing column throws IllegalArgumentException rather
     * than reading the wrong field.
     */
    private fun row(cursor: Cursor): CreditEntity =
        CreditEntity(
            cursor.string("id"), cursor.string("personaId"), cursor.string("kind"), cursor.stringOrNull("fromValue"),
            cursor.string("targetValue"), cursor.string("status"), cursor.stringOrNull("source"), cursor.string("proposedBy"),
            cursor.longOrNull("evidenceMessageId"), cursor.long("createdAt"), cursor.longOrNull("resolvedAt"),
        )

    /**
     * Reads SQL NULL as null instead of the 0 that getLong would return.
     */
    private fun Cursor.longOrNull(column: String): Long? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getLong(it) }

    companion object {
        /**
         * No type converters are needed, since every column maps to a String or Long.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
