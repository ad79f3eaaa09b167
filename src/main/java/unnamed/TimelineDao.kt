/*
 * Maps TimelineEvent to and from the timeline_events table through the database's observeRows and
 * insertRows helpers: reads are a per-persona query as a Flow, and writes use insert-or-replace.
 */
package unnamed

import android.database.Cursor
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

/** The timeline_events table, read newest first per persona. */
interface TimelineDao {
    fun observeForPersona(personaId: String): Flow<List<TimelineEvent>>

    suspend fun insert(event: TimelineEvent)
}

class TimelineDaoImpl(private val db: RoomDatabase) : TimelineDao {
    /**
     * ORDER BY createdAt DESC puts the newest first; events with equal createdAt come in no set
     * order.
     */
    override fun observeForPersona(personaId: String): Flow<List<TimelineEvent>> =
        db.observeRows(arrayOf("timeline_events"), "SELECT * FROM timeline_events WHERE personaId = ? ORDER BY createdAt DESC", arrayOf(personaId), ::row)

    override suspend fun insert(event: TimelineEvent) {
        // The value array must follow the column list's order; INSERT OR REPLACE overwrites a row
        // whose key clashes instead of failing.
        db.insertRows(
            "INSERT OR REPLACE INTO `timeline_events` (`id`,`personaId`,`dayCount`,`type`,`title`,`description`,`icon`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)",
            listOf(arrayOf(event.id, event.personaId, event.dayCount, event.type, event.title, event.description, event.icon, event.createdAt)),
        )
    }

    /**
     * Columns are read by name, so the SELECT * order does not matter, but the argument order must
     * match TimelineEvent's constructor.
     */
    private fun row(cursor: Cursor): TimelineEvent =
        TimelineEvent(
            cursor.string("id"), cursor.string("personaId"), cursor.int("dayCount"), cursor.string("type"),
            cursor.string("title"), cursor.string("description"), cursor.string("icon"), cursor.long("createdAt"),
        )

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
