package unnamed

import androidx.room.RoomDatabase

/** DAO of Suzhou's sync state; AppModule provides it, and no caller runs a query on it yet. */
interface SuzhouSyncDao

class SuzhouSyncDaoImpl(private val db: RoomDatabase) : SuzhouSyncDao
