/*
 * Room data access for the message_embeddings table, whose rows carry a messageId and are grouped
 * by personaId. Writes (single insert, batch insert, delete by ids) run through
 * CoroutinesRoom.execute inside an explicit begin/commit/end transaction. Reads (count, id list,
 * newest rows) run outside one, with a cancellation signal so that a cancelled coroutine can abort
 * the query. Every method takes a Continuation and returns Object, the Kotlin suspend convention
 * in which the result may be a suspension marker rather than the value. Each read acquires a
 * pooled RoomSQLiteQuery before execution and releases it in the Callable's finally block.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageEmbeddingDao implements RemoteCallHandler {
    public final RoomDatabase database;
    /**
     * Upserts whole rows: with INSERT OR REPLACE, a row that conflicts on a unique or primary key
     * is replaced instead of failing the insert.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * Reusable compiled statement that removes every embedding for one persona, with personaId as
     * its bound argument.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public MessageEmbeddingDao(RoomDatabase database) {
        this.database = database;

        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `message_embeddings` (`messageId`,`personaId`,`role`,`timestamp`,`contentSnippet`,`embedding`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Bridge for the untyped adapter API; an entity that is not a
                // MessageEmbeddingEntity fails the cast with ClassCastException.
                this.bind(statement, (MessageEmbeddingEntity) entity);
            }

            public void bind(SupportSQLiteStatement statement, MessageEmbeddingEntity entity) {
                // Bind indexes 1 to 6 follow the column list in createQuery; reordering either
                // side without the other would store values in the wrong columns.
                statement.bindLong(1, entity.getMessageId());
                statement.bindString(2, entity.getPersonaId());
                statement.bindString(3, entity.getRole());
                statement.bindLong(4, entity.getTimestamp());
                statement.bindString(5, entity.getContentSnippet());
                statement.bindString(6, entity.getEmbedding());
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM message_embeddings WHERE personaId = ?";
            }
        };
    }

    /**
     * These static accessors let the anonymous Callables reach the DAO's fields through
     * MessageEmbeddingDao.this.
     */
    public static RoomDatabase getDatabase(MessageEmbeddingDao dao) {
        return dao.database;
    }

    public static EntityInsertionAdapter getInsertAdapter(MessageEmbeddingDao dao) {
        return dao.insertAdapter;
    }

    /**
     * Returns the shared immutable empty list, so callers must not add to it.
     */
    public static List getEmptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object handleRequest(final MessageEmbeddingEntity entity, Continuation continuation) {
        // Passing true runs the Callable on Room's transaction dispatcher instead of the query
        // dispatcher; the Callable still brackets the insert in its own transaction.
        return CoroutinesRoom.execute(this.database, true, new Callable() {

            @Override
            public Unit call() {
                // setTransactionSuccessful() is reached only when the insert returns without throwing; endTransaction() runs on every
                // path through finally.
                database.beginTransaction();
                try {
                    insertAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }

            }
        }, continuation);
    }

    @Override
    public Object handleListResult(final List items, Continuation continuation) {
        // Inserts the whole list in one transaction: if any row fails, setTransactionSuccessful is
        // skipped and endTransaction rolls back the entire batch, including rows already written.
        return CoroutinesRoom.execute(this.database, true, new Callable() {

            @Override
            public Unit call() {
                MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this).beginTransaction();
                try {
                    MessageEmbeddingDao.getInsertAdapter(MessageEmbeddingDao.this).insert(items);
                    MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object handleString(final String personaId, Continuation continuation) {
        // One bound argument, the persona. The pooled query must be released exactly once, and the
        // Callable's finally block does that after the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM message_embeddings WHERE personaId = ?", 1);
        query.bindString(1, personaId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // Passing false keeps this read off the transaction dispatcher, and the signal lets
        // coroutine cancellation interrupt the running query.
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {

            @Override
            public Integer call() {
                Cursor cursor = DBUtil.query(MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this), query, false, null);
                int count;
                try {
                    // COUNT(*) yields one row, so moveToFirst normally succeeds and the 0 branch
                    // only covers an empty cursor; a persona with three stored embeddings returns
                    // 3, and an unknown persona returns 0.
                    if (cursor.moveToFirst()) {
                        count = cursor.getInt(0);
                    } else {
                        count = 0;
                    }

                } finally {
                    cursor.close();
                    query.release();
                }

                return count;
            }
        }, continuation);
    }

    @Override
    public Object handleStringResult(final String personaId, Continuation continuation) {
        // There is no ORDER BY, so the ids come back in whatever order SQLite scans them.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT messageId FROM message_embeddings WHERE personaId = ?", 1);
        query.bindString(1, personaId);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {

            @Override
            public List call() {
                Cursor cursor = DBUtil.query(MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this), query, false, null);

                List messageIds;
                try {
                    // The list is presized to the row count; with no rows the result is an empty,
                    // mutable ArrayList, not null.
                    messageIds = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        messageIds.add(Long.valueOf(cursor.getLong(0)));
                    }

                } finally {
                    cursor.close();
                    query.release();
                }

                return messageIds;
            }
        }, continuation);
    }

    @Override
    public Object handleList(final List messageIds, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {

            @Override
            public Unit call() {
                // The IN list gets one placeholder per id: for ids [7, 9, 12] the SQL becomes
                // DELETE ... IN (?,?,?), and 7, 9 and 12 are bound to indexes 1, 2 and 3.
                StringBuilder builder = StringUtil.newStringBuilder();
                builder.append("DELETE FROM message_embeddings WHERE messageId IN (");
                int count = messageIds.size();
                StringUtil.appendPlaceholders(builder, count);
                builder.append(")");
                SupportSQLiteStatement statement = MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this).compileStatement(builder.toString());
                Iterator iterator = messageIds.iterator();
                int index = 1;

                while (iterator.hasNext()) {
                    // Every element must be a non-null Long: any other type fails the cast, and a
                    // null fails when it is unboxed for bindLong.
                    Long messageId = (Long) iterator.next();
                    statement.bindLong(index, messageId);

                    ++index;
                }

                // The statement is compiled before beginTransaction() and then runs inside the same
                // beginTransaction()/setTransactionSuccessful()/endTransaction() bracket as the inserts.
                MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this).endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object handleIndexedString(final String personaId, final int limit, Continuation continuation) {
        // Newest-first page for one persona, with two arguments: the persona at index 1 and the
        // row limit at index 2.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT messageId, role, timestamp, contentSnippet, embedding FROM message_embeddings WHERE personaId = ? ORDER BY timestamp DESC LIMIT ?", 2);
        query.bindString(1, personaId);
        query.bindLong(2, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, signal, new Callable() {


            @Override
            public List call() {
                Cursor cursor = DBUtil.query(MessageEmbeddingDao.getDatabase(MessageEmbeddingDao.this), query, false, null);
                try {
                    // Columns are read by position in SELECT order (messageId, role, timestamp,
                    // contentSnippet, embedding); personaId is not selected, so no row carries it.
                    List rows = new ArrayList(cursor.getCount());

                    while (true) {
                        if (!cursor.moveToNext()) {
                            break;
                        }

                        long messageId = cursor.getLong(0);
                        String role = cursor.getString(1);
                        long timestamp = cursor.getLong(2);
                        String contentSnippet = cursor.getString(3);
                        String embedding = cursor.getString(4);

                        // Example: a limit of 2 over rows with timestamps 100, 300 and 200 yields
                        // the rows for 300 and then 200, and a limit of 0 yields an empty list.
                        rows.add(new MessageEmbeddingRow(messageId, role, timestamp, contentSnippet, embedding));
                    }

                    return rows;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
