/*
 * Room data access object for the intimacy_events table, writing and reading ItemRef rows keyed by
 * personaId. The constructor prepares an insertion adapter that maps each ItemRef getter to a
 * column, and a shared delete statement, both bound to the same RoomDatabase that the queries use.
 * insertEvent and listEvents pass a Callable and the caller's Continuation to
 * CoroutinesRoom.execute. The database work therefore runs on Room's executor, and the coroutine
 * resumes with Unit or the mapped list.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IntimacyEventDao implements NoteApi {
    public final RoomDatabase __db;
    /**
     * Reused for every insert; it compiles its INSERT once and binds each entity in turn.
     */
    public final EntityInsertionAdapter __insertionAdapterOfIntimacyEventEntity;
    /**
     * Room reuses one compiled statement for this delete, keyed on personaId.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllEventsForPersona;

    public IntimacyEventDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfIntimacyEventEntity = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any
                // other id is inserted as given, and INSERT OR ABORT fails the statement if that
                // id already exists.
                return "INSERT OR ABORT INTO `intimacy_events` (`id`,`personaId`,`type`,`trigger`,`delta`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                bindEvent(stmt, (ItemRef) value);
            }

            // Bind positions 1 to 6 must follow the column order of the INSERT. delta is widened
            // to long here and read back with getInt in listEvents.
            public void bindEvent(SupportSQLiteStatement stmt, ItemRef value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getPersonaId());
                stmt.bindString(3, value.getType());
                stmt.bindString(4, value.getTrigger());
                stmt.bindLong(5, value.getDelta());
                stmt.bindLong(6, value.getTimestamp());
            }
        };
        this.__preparedStmtOfDeleteAllEventsForPersona = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM intimacy_events WHERE personaId = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insertEvent(final ItemRef event, final Continuation $completion) {
        // The true flag tells Room this work runs inside a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // setTransactionSuccessful is reached only if insert does not throw. Otherwise
                // endTransaction rolls back and the exception reaches the caller through the
                // continuation.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfIntimacyEventEntity.insert(event);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object listEvents(final String personaId, final int limit,
            final Continuation $completion) {
        // Newest first and capped at limit. For limit 3 and five stored events, the three with the
        // largest timestamps come back. An unknown persona yields an empty list, and in SQLite a
        // negative limit means no cap.
        final String _sql = "SELECT * FROM intimacy_events WHERE personaId = ? ORDER BY timestamp DESC LIMIT ?";
        // Taken from Room's query pool with two argument slots; it must be released after use,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindString(_argIndex, personaId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        // Lets cancelling the coroutine interrupt the running query; the false flag below means no
        // transaction is opened for this read.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ItemRef>>() {
            @Override
            public List<ItemRef> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indices are resolved once by name before the loop; a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPersonaId = CursorUtil.getColumnIndexOrThrow(_cursor, "personaId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "trigger");
                    final int _cursorIndexOfDelta = CursorUtil.getColumnIndexOrThrow(_cursor, "delta");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // Presized to the cursor's row count so the list does not grow while filling.
                    final List<ItemRef> _result = new ArrayList<ItemRef>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ItemRef _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpPersonaId;
                        _tmpPersonaId = _cursor.getString(_cursorIndexOfPersonaId);
                        final String _tmpType;
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                        final String _tmpTrigger;
                        _tmpTrigger = _cursor.getString(_cursorIndexOfTrigger);
                        final int _tmpDelta;
                        _tmpDelta = _cursor.getInt(_cursorIndexOfDelta);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        _item = new ItemRef(_tmpId, _tmpPersonaId, _tmpType, _tmpTrigger, _tmpDelta, _tmpTimestamp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both run even if mapping a row throws. Releasing returns the pooled query,
                    // so _statement must not be touched afterwards.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    public static List emptyEvents() {
        // Returns the shared immutable empty list, so callers cannot add to it.
        return Collections.emptyList();
    }
}
