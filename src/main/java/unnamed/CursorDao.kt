/*
 * Stores one acknowledged sequence number per remote device in sync_cursors, for reading all of
 * them and writing them back one at a time.
 */
package unnamed

import androidx.room.RoomDatabase

/** How far this device has applied each other device's envelopes (table sync_cursors). */
data class CursorRow(val deviceId: String, val seq: Long)

interface CursorDao {
    suspend fun all(): List<CursorRow>
    suspend fun upsert(row: CursorRow)
}

class CursorDaoImpl(private val db: RoomDatabase) : CursorDao {
    /**
     * Reads columns by position in the SELECT's order, so the ackedSeq column fills CursorRow.seq.
     */
    override suspend fun all() =
        db.queryRows("SELECT deviceId, ackedSeq FROM sync_cursors", emptyArray()) { CursorRow(it.getString(0), it.getLong(1)) }

    override suspend fun upsert(row: CursorRow) {
        // OR REPLACE overwrites a row that conflicts on the table's key.
        db.updateRows("INSERT OR REPLACE INTO sync_cursors (deviceId, ackedSeq) VALUES (?, ?)", arrayOf(row.deviceId, row.seq))
    }
}
