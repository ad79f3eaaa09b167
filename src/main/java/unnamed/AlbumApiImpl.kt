/*
 * Implements AlbumApi with raw SQL on the event_log table, through the database's insertRows and
 * queryRows helpers.
 */
package unnamed

import androidx.room.RoomDatabase

class AlbumApiImpl(private val db: RoomDatabase) : AlbumApi {
    override suspend fun insert(event: EventLogEntity) {
        // INSERT OR REPLACE lets an event whose id is already stored overwrite that row instead of
        // failing.
        db.insertRows(
            "INSERT OR REPLACE INTO `event_log` (`id`,`personaId`,`type`,`trigger`,`delta`,`source`,`timestamp`) VALUES (?,?,?,?,?,?,?)",
            listOf(arrayOf(event.id, event.personaId, event.type, event.trigger, event.delta, event.source, event.timestamp)),
        )
    }

    /**
     * The inner query takes the newest limit rows by timestamp, and the outer one re-sorts them
     * oldest first: with limit 3 and events at t=1..5, the result is 3, 4, 5.
     */
    override suspend fun getEvents(personaId: String, limit: Int): List<EventLogEntity> =
        db.queryRows(
            "SELECT * FROM (SELECT * FROM event_log WHERE personaId = ? ORDER BY timestamp DESC LIMIT ?) ORDER BY timestamp ASC",
            arrayOf(personaId, limit),
        ) { EventLogEntity(it.string("id"), it.string("personaId"), it.string("type"), it.string("trigger"), it.string("delta"), it.string("source"), it.long("timestamp")) }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
