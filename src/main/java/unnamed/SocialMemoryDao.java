/*
 * Implements SocialMemoryQueries over a Room database for the social_memories table. insert runs
 * an upsert of all nine columns inside an explicit transaction through an EntityInsertionAdapter.
 * getRecentMemories binds an agent and a limit into a SELECT, runs it through CoroutinesRoom with
 * a cancellation signal, and maps each cursor row back to a SocialMemoryEntity. The constructor
 * also prepares two shared DELETE statements, one by id and one by agent pair. Both async methods
 * return the suspend result through the given Continuation.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class SocialMemoryDao implements SocialMemoryQueries {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertAdapterOfSocialMemoryEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfDeleteBetweenAgents;

    public SocialMemoryDao(RoomDatabase database) {
        this.__db = database;
        this.__insertAdapterOfSocialMemoryEntity = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row with an existing id overwrite the old one.
                // Placeholders 1 to 9 follow the column order listed.
                return "INSERT OR REPLACE INTO `social_memories` (`id`,`agentA`,`agentB`,`timestamp`,`location`,`summary`,`dialogueJson`,`kind`,`familiarity`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Room passes in the entity given to insert, so the cast means any other type
                // fails with ClassCastException.
                this.bindEntity(statement, (SocialMemoryEntity) entity);
            }

            public void bindEntity(SupportSQLiteStatement statement, SocialMemoryEntity entity) {
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getAgentA());
                statement.bindString(3, entity.getAgentB());
                statement.bindLong(4, entity.getTimestamp());
                statement.bindString(5, entity.getLocation());
                statement.bindString(6, entity.getSummary());
                statement.bindString(7, entity.getDialogueJson());
                statement.bindString(8, entity.getKind());
                // familiarity is an int widened to long for binding, and getRecentMemories reads
                // it back with getInt.
                statement.bindLong(9, (long) entity.getFamiliarity());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM social_memories WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteBetweenAgents = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches only the ordered pair. A row stored as (B, A) is not deleted by a call
                // with (A, B), whereas getRecentMemories matches an agent in either column.
                return "DELETE FROM social_memories WHERE (agentA = ? AND agentB = ?)";
            }
        };
    }

    public static RoomDatabase getDatabase(SocialMemoryDao dao) {
        return dao.__db;
    }

    public static EntityInsertionAdapter getInsertAdapter(SocialMemoryDao dao) {
        return dao.__insertAdapterOfSocialMemoryEntity;
    }

    /**
     * No type converters are needed because every column maps to a String, a long or an int.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final SocialMemoryEntity memory, Continuation continuation) {
        // True marks this as a write that runs in a transaction. The insert commits only if it
        // returns without throwing, and endTransaction in finally ends the transaction either way.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SocialMemoryDao.getDatabase(SocialMemoryDao.this).beginTransaction();

                Unit result;
                try {
                    SocialMemoryDao.getInsertAdapter(SocialMemoryDao.this).insert(memory);
                    SocialMemoryDao.getDatabase(SocialMemoryDao.this).setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    SocialMemoryDao.getDatabase(SocialMemoryDao.this).endTransaction();
                }

                return result;
            }
        }, continuation);
    }

    @Override
    public Object getRecentMemories(String agent, int limit, Continuation continuation) {
        // The three placeholders are agent, agent and limit. Rows come newest first by timestamp.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n        SELECT * FROM social_memories\n        WHERE agentA = ? OR agentB = ?\n        ORDER BY timestamp DESC\n        LIMIT ?\n        ", 3);
        query.bindString(1, agent);
        query.bindString(2, agent);
        // Bound as a long. In SQLite, a negative LIMIT returns every matching row.
        query.bindLong(3, (long) limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // False means no transaction is opened. The signal lets cancelling the coroutine also
        // cancel the running query.
        return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<SocialMemoryEntity>>() {
            @Override
            public List<SocialMemoryEntity> call() {
                Cursor cursor = DBUtil.query(SocialMemoryDao.getDatabase(SocialMemoryDao.this), query, false, null);

                List result;
                try {
                    // Indices are looked up by column name, so the order of columns in SELECT *
                    // does not matter. A missing column throws IllegalArgumentException.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int agentAIndex = CursorUtil.getColumnIndexOrThrow(cursor, "agentA");
                    int agentBIndex = CursorUtil.getColumnIndexOrThrow(cursor, "agentB");
                    int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "location");
                    int summaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
                    int dialogueJsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialogueJson");
                    int kindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
                    int familiarityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "familiarity");
                    // Presized to the row count. No rows give an empty list, never null.
                    List memories = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        memories.add(new SocialMemoryEntity(cursor.getString(idIndex), cursor.getString(agentAIndex), cursor.getString(agentBIndex), cursor.getLong(timestampIndex), cursor.getString(locationIndex), cursor.getString(summaryIndex), cursor.getString(dialogueJsonIndex), cursor.getString(kindIndex), cursor.getInt(familiarityIndex)));
                    }

                    result = memories;
                } finally {
                    // The cursor is closed and the query is released back to Room even when
                    // mapping throws. The query must not be used after release.
                    cursor.close();
                    query.release();
                }

                return result;
            }
        }, continuation);
    }
}
