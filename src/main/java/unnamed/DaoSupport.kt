package unnamed

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SimpleSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/*
 * Shared steps of the DAOs written by hand (the ones Room's generated code in the tree names but does
 * not hold): a query run on Room's query executor, a query observed as a Flow that Room re-runs when
 * its tables change, and writes run in one transaction. Values are bound as parameters.
 */

internal suspend fun <T> RoomDatabase.queryRows(sql: String, args: Array<Any?>, map: (Cursor) -> T): List<T> {
    val query = SimpleSQLiteQuery(sql, args)
    return CoroutinesRoom.execute(this, false, createCancellationSignal(), Callable { readRows(this, query, map) })
}

internal fun <T> RoomDatabase.observeRows(tables: Array<String>, sql: String, args: Array<Any?>, map: (Cursor) -> T): Flow<List<T>> {
    val query = SimpleSQLiteQuery(sql, args)
    return CoroutinesRoom.createFlow(this, false, tables, Callable { readRows(this, query, map) })
}

/** Runs an INSERT once per row of arguments; returns the row ids. */
internal suspend fun RoomDatabase.insertRows(sql: String, rows: List<Array<Any?>>): List<Long> =
    CoroutinesRoom.execute(this, true, Callable {
        val statement = compileStatement(sql)
        beginTransaction()
        try {
            val ids = rows.map { args ->
                statement.clearBindings()
                SimpleSQLiteQuery.bind(statement, args)
                statement.executeInsert()
            }
            setTransactionSuccessful()
            ids
        } finally {
            endTransaction()
            statement.close()
        }
    })

/** Runs one UPDATE or DELETE; returns the number of rows changed. */
internal suspend fun RoomDatabase.updateRows(sql: String, args: Array<Any?>): Int =
    CoroutinesRoom.execute(this, true, Callable {
        val statement = compileStatement(sql)
        beginTransaction()
        try {
            SimpleSQLiteQuery.bind(statement, args)
            val count = statement.executeUpdateDelete()
            setTransactionSuccessful()
            count
        } finally {
            endTransaction()
            statement.close()
        }
    })

private fun <T> readRows(db: RoomDatabase, query: SimpleSQLiteQuery, map: (Cursor) -> T): List<T> {
    val cursor = query(db, query, false, null)
    try {
        val rows = ArrayList<T>(cursor.count)
        while (cursor.moveToNext()) rows.add(map(cursor))
        return rows
    } finally {
        cursor.close()
    }
}

internal fun Cursor.string(column: String): String = getString(getColumnIndexOrThrow(column))

internal fun Cursor.stringOrNull(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }

internal fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

internal fun Cursor.int(column: String): Int = getInt(getColumnIndexOrThrow(column))

internal fun Cursor.bool(column: String): Boolean = getInt(getColumnIndexOrThrow(column)) != 0
