package unnamed

import androidx.room.RoomDatabase

/** DAO of the scheduler's task store; AppModule provides it, and no caller runs a query on it yet. */
interface SkillDao

class SkillDaoImpl(private val db: RoomDatabase) : SkillDao
