package unnamed

import androidx.room.RoomDatabase

/** DAO of the trace log (TraceRepositoryImpl); AppModule provides it, and no caller runs a query on it yet. */
interface TraceDao

class TraceDaoImpl(private val db: RoomDatabase) : TraceDao
