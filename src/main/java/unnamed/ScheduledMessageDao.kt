package unnamed

import androidx.room.RoomDatabase

/** DAO of scheduled messages; AppModule provides it, and no caller runs a query on it yet. */
interface ScheduledMessageDao

class ScheduledMessageDaoImpl(private val db: RoomDatabase) : ScheduledMessageDao
