package unnamed

import androidx.room.RoomDatabase

/**
 * A DAO that AnaiDatabase hands out (AnaiDatabase_Impl keeps it in _agentSessionDao). It has no
 * members yet: its one caller, CreditLocalRepository, reads credit rows, and the database has no
 * credit table.
 */
interface CreditDao

class CreditDaoImpl(private val db: RoomDatabase) : CreditDao {
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
