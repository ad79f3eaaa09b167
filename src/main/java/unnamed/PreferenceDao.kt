package unnamed

import androidx.room.RoomDatabase

/** DAO of the stored preferences (PreferenceRepositoryImpl); AppModule provides it, and no caller runs a query on it yet. */
interface PreferenceDao

class PreferenceDaoImpl(private val db: RoomDatabase) : PreferenceDao
