/*
 * Writes and reads the outbox of signed sync records through raw SQL on the Room database; rows
 * are keyed and ordered by seq.
 */
package unnamed

import androidx.room.RoomDatabase

/** One signed record this device made for its peers (table sync_outbox). */
class OutboxEntry(val seq: Long, val kind: String, val payload: ByteArray, val signature: String, val at: Long)

interface OutboxDao {
    suspend fun lastSeq(): Long
    suspend fun insert(entry: OutboxEntry)
    suspend fun range(first: Long, last: Long): List<OutboxEntry>
}

class OutboxDaoImpl(private val db: RoomDatabase) : OutboxDao {
    /**
     * COALESCE makes an empty table report 0 instead of NULL, so the query always yields one row
     * for first().
     */
    override suspend fun lastSeq() =
        db.queryRows("SELECT COALESCE(MAX(seq), 0) FROM sync_outbox", emptyArray()) { it.getLong(0) }.first()

    override suspend fun insert(entry: OutboxEntry) {
        // The entry's signature is written to the sigHex column.
        db.updateRows(
            "INSERT INTO sync_outbox (seq, kind, payload, sigHex, at) VALUES (?, ?, ?, ?, ?)",
            arrayOf(entry.seq, entry.kind, entry.payload, entry.signature, entry.at),
        )
    }

    /**
     * BETWEEN includes both ends, so range(3, 5) returns seqs 3, 4 and 5 where present. When first
     * is greater than last, the result is an empty list.
     */
    override suspend fun range(first: Long, last: Long) =
        db.queryRows("SELECT seq, kind, payload, sigHex, at FROM sync_outbox WHERE seq BETWEEN ? AND ? ORDER BY seq", arrayOf(first, last)) {
            OutboxEntry(it.getLong(0), it.getString(1), it.getBlob(2), it.getString(3), it.getLong(4))
        }
}
