package unnamed

import androidx.room.RoomDatabase

/** DAO of Suzhou's places; AppModule provides it, and no caller runs a query on it yet. */
interface SuzhouPlaceDao

class SuzhouPlaceDaoImpl(private val db: RoomDatabase) : SuzhouPlaceDao
