/*
 * Reads and writes behaviour-pattern rows in user_behavior_patterns through raw SQL on the
 * RoomDatabase. upsert binds eleven fields in column order, and fetch maps a row back by column
 * name. fetch keeps the first mapped row, or returns null when the query matches nothing.
 */
package unnamed

import androidx.room.RoomDatabase

/** DAO of user_behavior_patterns, one row a persona; ShowApiImpl is the implementation. */
interface ShowApi {
    suspend fun upsert(pattern: UserBehaviorPattern)

    suspend fun fetch(personaId: String): UserBehaviorPattern?
}

class ShowApiImpl(private val db: RoomDatabase) : ShowApi {
    override suspend fun upsert(pattern: UserBehaviorPattern) {
        // SQLite's INSERT OR REPLACE replaces any row that clashes on a unique key instead of
        // failing. The array values follow the column list one for one, so the two must change
        // together.
        db.insertRows(
            "INSERT OR REPLACE INTO `user_behavior_patterns` (`personaId`,`hourlyActivity`,`weekdayActivity`,`weekendActivity`,`avgDailyMessages`,`avgResponseMinutes`,`typicalWakeHour`,`typicalSleepHour`,`lastActiveAt`,`streakDays`,`lastUpdatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
            listOf(
                arrayOf(
                    pattern.personaId, pattern.hourlyActivity, pattern.weekdayActivity, pattern.weekendActivity, pattern.avgDailyMessages,
                    pattern.avgResponseMinutes, pattern.typicalWakeHour, pattern.typicalSleepHour, pattern.lastActiveAt, pattern.streakDays,
                    pattern.lastUpdatedAt,
                ),
            ),
        )
    }

    override suspend fun fetch(personaId: String): UserBehaviorPattern? =
        db.queryRows("SELECT * FROM user_behavior_patterns WHERE personaId = ?", arrayOf(personaId)) {
            // The two averages are read with getFloat by column index. The other fields go through
            // the string, int and long helpers.
            UserBehaviorPattern(
                it.string("personaId"), it.string("hourlyActivity"), it.string("weekdayActivity"), it.string("weekendActivity"),
                it.getFloat(it.getColumnIndexOrThrow("avgDailyMessages")), it.getFloat(it.getColumnIndexOrThrow("avgResponseMinutes")),
                it.int("typicalWakeHour"), it.int("typicalSleepHour"), it.long("lastActiveAt"), it.int("streakDays"), it.long("lastUpdatedAt"),
            )
        }.firstOrNull()

    /**
     * Returns an empty list: every column here is stored as a plain string or number, so no type
     * converter is needed.
     */
    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
