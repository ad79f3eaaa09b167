/*
 * Declares and implements access to the preferences table. fetch reads one persona's rows with the
 * most recently updated first. upsert writes a batch in which a row that conflicts with a stored
 * key replaces it. row maps each cursor row back to a Preference by column name.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase

/** DAO of the stored preferences (table preferences, one row per persona, type and topic). */
interface PreferenceDao {
    suspend fun fetch(personaId: String): List<Preference>

    suspend fun upsert(preferences: List<Preference>)
}

class PreferenceDaoImpl(private val db: RoomDatabase) : PreferenceDao {
    override suspend fun fetch(personaId: String): List<Preference> =
        db.queryRows("SELECT * FROM preferences WHERE personaId = ? ORDER BY updatedAt DESC", arrayOf(personaId), ::row)

    override suspend fun upsert(preferences: List<Preference>) {
        db.insertRows(
            "INSERT OR REPLACE INTO `preferences` (`personaId`,`type`,`topic`,`detail`,`confidence`,`sourceText`,`importance`,`isImmutable`,`createdAt`,`updatedAt`,`accessCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
            preferences.map {
                // Values follow the column list's order; reordering one without the other would
                // write fields into the wrong columns.
                arrayOf(it.personaId, it.type, it.topic, it.detail, it.confidence, it.sourceText, it.importance, it.isImmutable, it.createdAt, it.updatedAt, it.accessCount)
            },
        )
    }

    /**
     * confidence and importance are read with getFloat directly; the other columns go through the
     * cursor helpers.
     */
    private fun row(cursor: Cursor): Preference =
        Preference(
            cursor.string("personaId"), cursor.string("type"), cursor.string("topic"), cursor.string("detail"),
            cursor.getFloat(cursor.getColumnIndexOrThrow("confidence")), cursor.string("sourceText"),
            cursor.getFloat(cursor.getColumnIndexOrThrow("importance")), cursor.bool("isImmutable"), cursor.long("createdAt"),
            cursor.long("updatedAt"), cursor.int("accessCount"),
        )
}
