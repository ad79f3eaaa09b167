/*
 * Runs the life_events queries as raw SQL on the Room database. Each read binds its arguments,
 * runs through queryRows and maps every cursor row with row; upsertEvents writes through
 * insertRows. Ties on at are broken by id, so rows with equal times keep a stable order.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase

class EventDaoImpl(private val db: RoomDatabase) : EventDao {
    override suspend fun listEvents(personaId: String, limit: Int): List<EventRow> =
        db.queryRows("SELECT * FROM life_events WHERE personaId = ? ORDER BY at ASC, id ASC LIMIT ?", arrayOf(personaId, limit), ::row)

    /**
     * Ordering by id DESC makes the highest id win when several rows share an eventId.
     */
    override suspend fun findEvent(personaId: String, eventId: String): EventRow? =
        db.queryRows("SELECT * FROM life_events WHERE personaId = ? AND eventId = ? ORDER BY id DESC LIMIT 1", arrayOf(personaId, eventId), ::row).firstOrNull()

    /**
     * The inner query keeps the newest limit rows, and the outer query puts them back in ascending
     * order. For example, with events at 1, 2 and 3 and a limit of 2, the result is 2 then 3.
     */
    override suspend fun listEventsLimited(personaId: String, limit: Int): List<EventRow> =
        db.queryRows(
            "SELECT * FROM (SELECT * FROM life_events WHERE personaId = ? ORDER BY at DESC, id DESC LIMIT ?) ORDER BY at ASC, id ASC",
            arrayOf(personaId, limit),
            ::row,
        )

    /**
     * With from 10 and to 20, an event at 10 is returned and one at 20 is not.
     */
    override suspend fun listEventsBetween(personaId: String, from: Long, to: Long, limit: Int): List<EventRow> =
        db.queryRows("SELECT * FROM life_events WHERE personaId = ? AND at >= ? AND at < ? ORDER BY at ASC, id ASC LIMIT ?", arrayOf(personaId, from, to, limit), ::row)

    override suspend fun listEventsByTime(personaId: String, from: Long, to: Long, limit: Int): List<EventRow> =
        db.queryRows("SELECT * FROM life_events WHERE personaId = ? AND at >= ? AND at < ? ORDER BY at DESC, id DESC LIMIT ?", arrayOf(personaId, from, to, limit), ::row)

    override suspend fun upsertEvents(rows: List<EventRow>) {
        // nullif binds NULL instead of id 0, so SQLite assigns the new id.
        db.insertRows(
            "INSERT OR REPLACE INTO `life_events` (`id`,`personaId`,`type`,`payload`,`eventId`,`at`) VALUES (nullif(?, 0),?,?,?,?,?)",
            rows.map { arrayOf(it.id, it.personaId, it.eventType, it.eventFields, it.eventId, it.at) },
        )
    }

    override suspend fun listRecentEvents(personaId: String, limit: Int): List<EventRow> =
        db.queryRows("SELECT * FROM life_events WHERE personaId = ? ORDER BY at DESC, id DESC LIMIT ?", arrayOf(personaId, limit), ::row)

    override suspend fun latestEvent(personaId: String, eventType: String): EventRow? =
        db.queryRows("SELECT * FROM life_events WHERE personaId = ? AND type = ? ORDER BY at DESC, id DESC LIMIT 1", arrayOf(personaId, eventType), ::row).firstOrNull()

    /**
     * COUNT(*) yields exactly one row, even for a persona with no events, so single succeeds.
     */
    override suspend fun countByPersona(personaId: String): Long =
        db.queryRows("SELECT COUNT(*) FROM life_events WHERE personaId = ?", arrayOf(personaId)) { it.getLong(0) }.single()

    /**
     * The type column fills eventType, and payload fills eventFields.
     */
    private fun row(cursor: Cursor): EventRow =
        EventRow(cursor.long("id"), cursor.string("personaId"), cursor.string("type"), cursor.string("payload"), cursor.string("eventId"), cursor.long("at"))

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
