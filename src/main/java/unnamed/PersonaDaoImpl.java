/*
 * Implements ItemDao over a Room database. It reads rows of the personas table into ItemEntity
 * objects, writes them back through an insert adapter and an update adapter, and runs
 * single-statement updates and deletes, most of which clear rows tied to one persona id in other
 * tables. Reads take a pooled RoomSQLiteQuery and walk a cursor whose column indexes are resolved
 * once per run; one-shot reads go through CoroutinesRoom.execute, while getAll and
 * observePersonaById return Flows that re-query whenever the personas table changes. Every write
 * except runPersonaTransaction wraps its statement in its own begin, mark-successful and end
 * transaction block. All adapters and statements are built in the constructor against the same
 * database object held in db.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Methods that take a Continuation are the Java side of Kotlin suspend functions: each hands a
 * Callable to CoroutinesRoom, which runs it on a Room dispatcher and resumes the continuation with
 * the Callable's value or its exception. The two methods that return Flow do no database work when
 * called; the query runs only once the Flow is collected.
 */
public final class PersonaDaoImpl implements ItemDao {
    /**
     * The database that every query, adapter and statement in this class runs against. Each
     * transaction begun in the methods below is opened and closed on it, and the Flow methods
     * register with its invalidation tracker.
     */
    public final RoomDatabase db;

    /**
     * Binds all 19 ItemEntity properties into one INSERT OR REPLACE on personas; insertPersona is
     * its only user.
     */
    public final EntityInsertionAdapter<ItemEntity> insertAdapter;

    /**
     * Rewrites every column of the personas row whose id equals the entity's id; updatePersona is
     * its only user.
     */
    public final EntityDeletionOrUpdateAdapter<ItemEntity> updateAdapter;

    /**
     * Holds one UPDATE that adds to intimacyScore and counts one message. Because the sum is
     * computed inside SQLite, the new totals come from the stored values rather than from a value
     * the caller read earlier.
     */
    public final SharedSQLiteStatement addIntimacyStatement;

    /**
     * Removes only the personas row; this statement itself touches no other table, so rows keyed
     * by the same persona in other tables stay until their own delete methods run.
     */
    public final SharedSQLiteStatement deletePersonaStatement;

    /**
     * This field and the others down to deleteStageSummariesStatement each hold one DELETE on a
     * different table, filtered by a column that holds the persona id; their SQL text is supplied
     * in the constructor.
     */
    public final SharedSQLiteStatement deleteLifeEventsStatement;

    public final SharedSQLiteStatement deleteMessageEmbeddingsStatement;

    public final SharedSQLiteStatement deleteProactiveMessagesStatement;

    /**
     * Its SQL matches proactive_plans on personaId, although the method that uses it names its
     * parameter id.
     */
    public final SharedSQLiteStatement deleteProactivePlansStatement;

    public final SharedSQLiteStatement deleteMemoriesStatement;

    public final SharedSQLiteStatement deleteWeeklyReportsStatement;

    /**
     * The only delete with two placeholders: it matches the persona on either the agentA or the
     * agentB column, so its method must bind the id twice.
     */
    public final SharedSQLiteStatement deleteSocialMemoriesStatement;

    public final SharedSQLiteStatement deleteAgentSessionsStatement;

    public final SharedSQLiteStatement deleteRelationshipConfirmationsStatement;

    public final SharedSQLiteStatement deleteUserBehaviorPatternsStatement;

    public final SharedSQLiteStatement deletePreferencesStatement;

    public final SharedSQLiteStatement deleteChatMessagesStatement;

    public final SharedSQLiteStatement deleteDiaryEntriesStatement;

    public final SharedSQLiteStatement deleteMemoryFragmentsStatement;

    public final SharedSQLiteStatement deleteTimelineEventsStatement;

    /**
     * Unlike its neighbours, this delete filters persona_states on that table's id column rather
     * than on a personaId column.
     */
    public final SharedSQLiteStatement deletePersonaStateStatement;

    public final SharedSQLiteStatement deleteIntimacyEventsStatement;

    public final SharedSQLiteStatement deleteEventLogStatement;

    public final SharedSQLiteStatement deleteLifeSummariesStatement;

    public final SharedSQLiteStatement deleteStageSummariesStatement;

    /**
     * Writes the three image URI columns of one persona and leaves updatedAt untouched.
     */
    public final SharedSQLiteStatement updateImageUrisStatement;

    /**
     * Writes vibe and updatedAt together, so a vibe change also refreshes the timestamp that
     * getAll sorts by.
     */
    public final SharedSQLiteStatement updateVibeStatement;

    /**
     * An empty list tells Room this DAO needs no type converter instances; every column here is
     * read and bound as a plain String, int or long.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Reads every persona once and delivers the list through the continuation. Unlike getAll it
     * has no ORDER BY, so the row order is whatever SQLite returns. An empty table yields an empty
     * list, not null.
     */
    @Override // unnamed.ItemDao
    public Object getAllPersonasOnce(Continuation<? super List<ItemEntity>> continuation) {

        RoomSQLiteQuery room;
        // Zero bind arguments. The query object comes from Room's shared pool and must go back
        // through release, which the finally below does after the cursor is closed.
        room = RoomSQLiteQuery.acquire("SELECT * FROM personas", 0);

        // false means the Callable runs without a Room transaction; the cancellation signal is
        // handed to CoroutinesRoom so it can be cancelled along with the calling coroutine.
        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new Callable<List<ItemEntity>>() {

            @Override
            public List<ItemEntity> call() throws Exception {
                Cursor query;
                // false returns the cursor as SQLite produced it rather than first copying it into
                // memory; null attaches no cancellation signal to this particular query.
                query = DBUtil.query(db, room, false, null);

                try {
                    int columnIndexOrThrow;
                    // Column indexes are resolved once by name before the loop, so each row read
                    // is a plain index lookup; a column missing from the result throws here
                    // instead of yielding misplaced data. The 19 names are looked up in the same
                    // order the ItemEntity constructor takes its arguments.
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");

                    int columnIndexOrThrow2;
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");

                    int columnIndexOrThrow3;
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bio");

                    int columnIndexOrThrow4;
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "vibe");

                    int columnIndexOrThrow5;
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "personality");

                    int columnIndexOrThrow6;
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "speakingStyle");

                    int columnIndexOrThrow7;
                    columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "background");

                    int columnIndexOrThrow8;
                    columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "boundaries");

                    int columnIndexOrThrow9;
                    columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "avatarUri");

                    int columnIndexOrThrow10;
                    columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "chatBackgroundUri");

                    int columnIndexOrThrow11;
                    columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "diaryBackgroundUri");

                    int columnIndexOrThrow12;
                    columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "archiveTriggerWord");

                    int columnIndexOrThrow13;
                    columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "llmProvider");

                    int columnIndexOrThrow14;
                    columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "llmModel");

                    int columnIndexOrThrow15;
                    columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "slug");

                    int columnIndexOrThrow16;
                    columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "intimacyScore");

                    int columnIndexOrThrow17;
                    columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "totalMessages");

                    int columnIndexOrThrow18;
                    columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");

                    int columnIndexOrThrow19;
                    columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");

                    ArrayList arrayList;
                    // Presized to the cursor's row count, so filling the list never has to grow
                    // its backing array.
                    arrayList = new ArrayList(query.getCount());

                    // A fresh cursor sits before its first row, so moveToNext visits row 0 first
                    // and a table with no rows skips the loop entirely.
                    while (query.moveToNext()) {
                        String string;
                        string = query.getString(columnIndexOrThrow);

                        String string2;
                        string2 = query.getString(columnIndexOrThrow2);

                        String string3;
                        string3 = query.getString(columnIndexOrThrow3);

                        String string4;
                        string4 = query.getString(columnIndexOrThrow4);

                        String string5;
                        string5 = query.getString(columnIndexOrThrow5);

                        String string6;
                        string6 = query.getString(columnIndexOrThrow6);

                        String string7;
                        string7 = query.getString(columnIndexOrThrow7);

                        String string8;
                        string8 = query.getString(columnIndexOrThrow8);

                        String string9;
                        string9 = query.getString(columnIndexOrThrow9);

                        String string10;
                        string10 = query.getString(columnIndexOrThrow10);

                        String string11;
                        string11 = query.getString(columnIndexOrThrow11);

                        String string12;
                        string12 = query.getString(columnIndexOrThrow12);

                        String string13;
                        string13 = query.getString(columnIndexOrThrow13);

                        String string14;
                        string14 = query.getString(columnIndexOrThrow14);

                        String string15;
                        string15 = query.getString(columnIndexOrThrow15);

                        int i16;
                        // The two counters are read as int and the two timestamps as long; the
                        // constructor call below depends on this exact sequence of 15 strings, 2
                        // ints and 2 longs.
                        i16 = query.getInt(columnIndexOrThrow16);

                        int i17;
                        i17 = query.getInt(columnIndexOrThrow17);

                        long j;
                        j = query.getLong(columnIndexOrThrow18);

                        long long2;
                        long2 = query.getLong(columnIndexOrThrow19);

                        // Arguments are passed positionally from id through updatedAt; two String
                        // columns swapped here would still compile but would store values in the
                        // wrong properties.
                        arrayList.add(new ItemEntity(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, i16, i17, j, long2));
                    }
                    return arrayList;
                } finally {

                    // The cursor closes before the pooled query is released, whether the loop
                    // finished or threw.
                    query.close();
                    room.release();

                }
            }
        }, continuation);
    }

    /**
     * Runs the update adapter inside an explicit transaction. If handle throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back. An entity whose
     * id matches no row changes nothing and raises no error, since the affected-row count from
     * handle is discarded.
     */
    @Override
    public Object updatePersona(final ItemEntity itemEntity, Continuation<? super Unit> continuation) {
        // true routes the Callable to Room's transaction dispatcher; the transaction itself is
        // begun explicitly inside the Callable.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    updateAdapter.handle(itemEntity);
                    // Marks the transaction for commit; the commit happens when endTransaction
                    // runs in the finally, so any exception before this line leads to a rollback
                    // instead.
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Deletes the personas row with this id; an id with no row is not an error. Rows for the same
     * persona in other tables are cleared only by the separate delete methods of this class, which
     * this method does not call.
     */
    @Override
    public Object deletePersona(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                // acquire hands back Room's compiled statement for this SQL, reusing it when no
                // other caller holds it; every path must reach the release in the outer finally,
                // or later callers would compile a fresh copy each time.
                ___statement = deletePersonaStatement.acquire();

                // Position 1 is the single placeholder of DELETE FROM personas WHERE id = ?.
                ___statement.bindString(1, id);
                try {
                    // The transaction is opened inside the try whose finally releases the
                    // statement, so release runs after endTransaction whether the delete succeeds
                    // or throws.
                    db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of deleted rows, which is dropped
                        // here, so the caller cannot tell whether the id existed.
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deletePersonaStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Inserts or replaces the entity's row in one transaction. Because the SQL uses OR REPLACE,
     * inserting an entity whose key already exists deletes the old row and writes the new one, so
     * nothing from the old row is merged in: every column takes the new entity's value.
     */
    @Override
    public Object insertPersona(final ItemEntity itemEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                db.beginTransaction();
                try {
                    // insert fills the statement through the adapter's bind method and executes
                    // it; the row id it returns is ignored.
                    insertAdapter.insert(itemEntity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Looks up one persona by id and resumes the continuation with it, or with null when no row
     * matches.
     */
    @Override
    public Object getPersonaById(String id, Continuation<? super ItemEntity> continuation) {
        RoomSQLiteQuery room;
        // LIMIT 1 stops after the first match, and the argument count 1 reserves the single
        // placeholder bound just below.
        room = RoomSQLiteQuery.acquire("SELECT * FROM personas WHERE id = ? LIMIT 1", 1);
        // Bound when this method is called rather than when the Callable later runs, so the id is
        // fixed even if the query executes on another thread afterwards.
        room.bindString(1, id);

        return CoroutinesRoom.execute(db, false, DBUtil.createCancellationSignal(), new Callable<ItemEntity>() {
            @Override
            public ItemEntity call() throws Exception {
                ItemEntity personaEntity;

                Cursor query;
                // Runs once; the bound id from above is already in the query object passed here.
                query = DBUtil.query(db, room, false, null);

                try {
                    int columnIndexOrThrow;
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");

                    int columnIndexOrThrow2;
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");

                    int columnIndexOrThrow3;
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bio");

                    int columnIndexOrThrow4;
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "vibe");

                    int columnIndexOrThrow5;
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "personality");

                    int columnIndexOrThrow6;
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "speakingStyle");

                    int columnIndexOrThrow7;
                    columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "background");

                    int columnIndexOrThrow8;
                    columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "boundaries");

                    int columnIndexOrThrow9;
                    columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "avatarUri");

                    int columnIndexOrThrow10;
                    columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "chatBackgroundUri");

                    int columnIndexOrThrow11;
                    columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "diaryBackgroundUri");

                    int columnIndexOrThrow12;
                    columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "archiveTriggerWord");

                    int columnIndexOrThrow13;
                    columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "llmProvider");

                    int columnIndexOrThrow14;
                    columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "llmModel");

                    int columnIndexOrThrow15;
                    columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "slug");

                    int columnIndexOrThrow16;
                    columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "intimacyScore");

                    int columnIndexOrThrow17;
                    columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "totalMessages");

                    int columnIndexOrThrow18;
                    columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");

                    int columnIndexOrThrow19;
                    columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");

                    // moveToFirst returns false on an empty result, which picks the null branch
                    // instead of reading columns from a row that does not exist.
                    if (query.moveToFirst()) {
                        String string;
                        string = query.getString(columnIndexOrThrow);

                        String string2;
                        string2 = query.getString(columnIndexOrThrow2);

                        String string3;
                        string3 = query.getString(columnIndexOrThrow3);

                        String string4;
                        string4 = query.getString(columnIndexOrThrow4);

                        String string5;
                        string5 = query.getString(columnIndexOrThrow5);

                        String string6;
                        string6 = query.getString(columnIndexOrThrow6);

                        String string7;
                        string7 = query.getString(columnIndexOrThrow7);

                        String string8;
                        string8 = query.getString(columnIndexOrThrow8);

                        String string9;
                        string9 = query.getString(columnIndexOrThrow9);

                        String string10;
                        string10 = query.getString(columnIndexOrThrow10);

                        String string11;
                        string11 = query.getString(columnIndexOrThrow11);

                        String string12;
                        string12 = query.getString(columnIndexOrThrow12);

                        String string13;
                        string13 = query.getString(columnIndexOrThrow13);

                        String string14;
                        string14 = query.getString(columnIndexOrThrow14);

                        String string15;
                        string15 = query.getString(columnIndexOrThrow15);

                        int i16;
                        i16 = query.getInt(columnIndexOrThrow16);

                        int i17;
                        i17 = query.getInt(columnIndexOrThrow17);

                        long j;
                        j = query.getLong(columnIndexOrThrow18);

                        long long2;
                        long2 = query.getLong(columnIndexOrThrow19);

                        personaEntity = new ItemEntity(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, i16, i17, j, long2);
                    } else {
                        // Null means no persona has this id; callers receiving the result must
                        // handle that case.
                        personaEntity = null;
                    }
                    return personaEntity;
                } finally {

                    query.close();
                    // Released in finally because this query runs exactly once, unlike the Flow
                    // versions, which keep their query for repeated runs.
                    room.release();

                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that emits the persona with this id, or null when absent, first on collection
     * and again after each write Room reports to the personas table. Any write to personas
     * triggers a re-read, not only writes to this row, so the same value can be emitted more than
     * once.
     */
    @Override
    public Flow observePersonaById(String id) {
        RoomSQLiteQuery room;
        // Same SQL as getPersonaById; here the bound query object lives as long as the Callable,
        // because every emission reuses it.
        room = RoomSQLiteQuery.acquire("SELECT * FROM personas WHERE id = ? LIMIT 1", 1);
        room.bindString(1, id);

        // The table array tells Room's invalidation tracker which tables wake this Flow; a table
        // read by the query but missing from this array would not trigger re-reads. false means
        // each re-read runs outside a transaction.
        return CoroutinesRoom.createFlow(db, false, new String[]{"personas"}, new Callable<ItemEntity>() {
            @Override
            public ItemEntity call() throws Exception {
                ItemEntity personaEntity;

                Cursor query;
                // Runs once per emission, each time reusing the same bound query object.
                query = DBUtil.query(db, room, false, null);

                try {
                    int columnIndexOrThrow;
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");

                    int columnIndexOrThrow2;
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");

                    int columnIndexOrThrow3;
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bio");

                    int columnIndexOrThrow4;
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "vibe");

                    int columnIndexOrThrow5;
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "personality");

                    int columnIndexOrThrow6;
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "speakingStyle");

                    int columnIndexOrThrow7;
                    columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "background");

                    int columnIndexOrThrow8;
                    columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "boundaries");

                    int columnIndexOrThrow9;
                    columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "avatarUri");

                    int columnIndexOrThrow10;
                    columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "chatBackgroundUri");

                    int columnIndexOrThrow11;
                    columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "diaryBackgroundUri");

                    int columnIndexOrThrow12;
                    columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "archiveTriggerWord");

                    int columnIndexOrThrow13;
                    columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "llmProvider");

                    int columnIndexOrThrow14;
                    columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "llmModel");

                    int columnIndexOrThrow15;
                    columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "slug");

                    int columnIndexOrThrow16;
                    columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "intimacyScore");

                    int columnIndexOrThrow17;
                    columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "totalMessages");

                    int columnIndexOrThrow18;
                    columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");

                    int columnIndexOrThrow19;
                    columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");

                    // On an empty result the branch below emits null, so a deleted persona shows
                    // up in the Flow as a null value rather than ending it.
                    if (query.moveToFirst()) {
                        String string;
                        string = query.getString(columnIndexOrThrow);

                        String string2;
                        string2 = query.getString(columnIndexOrThrow2);

                        String string3;
                        string3 = query.getString(columnIndexOrThrow3);

                        String string4;
                        string4 = query.getString(columnIndexOrThrow4);

                        String string5;
                        string5 = query.getString(columnIndexOrThrow5);

                        String string6;
                        string6 = query.getString(columnIndexOrThrow6);

                        String string7;
                        string7 = query.getString(columnIndexOrThrow7);

                        String string8;
                        string8 = query.getString(columnIndexOrThrow8);

                        String string9;
                        string9 = query.getString(columnIndexOrThrow9);

                        String string10;
                        string10 = query.getString(columnIndexOrThrow10);

                        String string11;
                        string11 = query.getString(columnIndexOrThrow11);

                        String string12;
                        string12 = query.getString(columnIndexOrThrow12);

                        String string13;
                        string13 = query.getString(columnIndexOrThrow13);

                        String string14;
                        string14 = query.getString(columnIndexOrThrow14);

                        String string15;
                        string15 = query.getString(columnIndexOrThrow15);

                        int i16;
                        i16 = query.getInt(columnIndexOrThrow16);

                        int i17;
                        i17 = query.getInt(columnIndexOrThrow17);

                        long j;
                        j = query.getLong(columnIndexOrThrow18);

                        long long2;
                        long2 = query.getLong(columnIndexOrThrow19);

                        personaEntity = new ItemEntity(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, i16, i17, j, long2);
                    } else {
                        personaEntity = null;
                    }
                    return personaEntity;
                } finally {
                    // Only the cursor closes after each emission; the query stays bound for the
                    // next re-read.
                    query.close();
                }
            }

            // The pooled query is released only when this Callable is finalized by the garbage
            // collector, since the Flow may call call() any number of times and no single run is
            // known to be the last.
            @Override
            public void finalize() {
                room.release();
            }
        });
    }

    /**
     * Clears life_events rows whose personaId equals the argument, in its own transaction; the
     * personas row is not touched.
     */
    @Override
    public Object deleteLifeEvents(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteLifeEventsStatement.acquire();

                // The one placeholder takes the persona id; nothing is validated first, so an
                // unknown id simply deletes zero rows.
                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteLifeEventsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * withTransaction suspends until Room grants a transaction, runs the lambda, commits when the
     * lambda returns normally and rolls back when it throws. DAO calls made from within that block
     * run in the same transaction. The lambda's argument is the continuation Room supplies and is
     * cast to the raw Continuation type the default implementation takes.
     */
    @Override
    public Object runPersonaTransaction(String id, Continuation<? super Unit> continuation) {
        // Runs the interface's default implementation inside a database transaction.
        return RoomDatabaseKt.withTransaction(db, given -> ItemDao.DefaultImpls.runPersonaTransaction(this, id, (Continuation) given), continuation);
    }

    /**
     * Removes agent_sessions rows for the persona, following the same acquire, bind, transaction,
     * release sequence as the other single-table deletes.
     */
    @Override
    public Object deleteAgentSessions(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteAgentSessionsStatement.acquire();

                // Binding happens before the try, so the statement already carries this id when
                // the transaction opens.
                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteAgentSessionsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes every social_memories row in which the persona appears on either side of a pair.
     */
    @Override
    public Object deleteSocialMemories(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteSocialMemoriesStatement.acquire();

                // The same id goes into both placeholders, agentA and then agentB, so a row
                // pairing "p1" with "p2" is removed whether this is called with "p1" or with "p2".
                ___statement.bindString(1, personaId);
                ___statement.bindString(2, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteSocialMemoriesStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes diary_entries rows for the persona in one transaction; zero matching rows is a no-op
     * that still opens and commits a transaction.
     */
    @Override
    public Object deleteDiaryEntries(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteDiaryEntriesStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteDiaryEntriesStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes relationship_confirmations rows whose personaId matches; rows for other personas are
     * left in place.
     */
    @Override
    public Object deleteRelationshipConfirmations(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteRelationshipConfirmationsStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteRelationshipConfirmationsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears user_behavior_patterns rows for one persona id; a failure inside executeUpdateDelete
     * rolls this delete back and the exception reaches the continuation.
     */
    @Override
    public Object deleteUserBehaviorPatterns(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteUserBehaviorPatternsStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteUserBehaviorPatternsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes preferences rows for this personaId only; rows stored under other persona ids
     * remain.
     */
    @Override
    public Object deletePreferences(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deletePreferencesStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deletePreferencesStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Removes proactive_messages rows for the persona; proactive_plans are cleared separately by
     * deleteProactivePlans.
     */
    @Override
    public Object deleteProactiveMessages(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteProactiveMessagesStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteProactiveMessagesStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of every persona, newest updatedAt first, re-emitted after each write to
     * personas. updateVibe and incrementIntimacy set updatedAt, so they can move a persona to the
     * front; updateImageUris leaves updatedAt alone and so does not change the order.
     */
    @Override
    public Flow getAll() {
        RoomSQLiteQuery room;
        // DESC puts the largest timestamp first: rows with updatedAt 300, 100 and 200 come out as
        // 300, 200, 100. Rows with equal updatedAt have no defined order between them.
        room = RoomSQLiteQuery.acquire("SELECT * FROM personas ORDER BY updatedAt DESC", 0);

        // Only personas is watched, so every emission is a full list re-read after any insert,
        // update or delete on that table.
        return CoroutinesRoom.createFlow(db, false, new String[]{"personas"}, new Callable<List<ItemEntity>>() {
            @Override
            public List<ItemEntity> call() throws Exception {
                Cursor query;
                query = DBUtil.query(db, room, false, null);

                try {
                    int columnIndexOrThrow;
                    columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");

                    int columnIndexOrThrow2;
                    columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");

                    int columnIndexOrThrow3;
                    columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bio");

                    int columnIndexOrThrow4;
                    columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "vibe");

                    int columnIndexOrThrow5;
                    columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "personality");

                    int columnIndexOrThrow6;
                    columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "speakingStyle");

                    int columnIndexOrThrow7;
                    columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "background");

                    int columnIndexOrThrow8;
                    columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "boundaries");

                    int columnIndexOrThrow9;
                    columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "avatarUri");

                    int columnIndexOrThrow10;
                    columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "chatBackgroundUri");

                    int columnIndexOrThrow11;
                    columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "diaryBackgroundUri");

                    int columnIndexOrThrow12;
                    columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "archiveTriggerWord");

                    int columnIndexOrThrow13;
                    columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "llmProvider");

                    int columnIndexOrThrow14;
                    columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "llmModel");

                    int columnIndexOrThrow15;
                    columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "slug");

                    int columnIndexOrThrow16;
                    columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "intimacyScore");

                    int columnIndexOrThrow17;
                    columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "totalMessages");

                    int columnIndexOrThrow18;
                    columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");

                    int columnIndexOrThrow19;
                    columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");

                    ArrayList arrayList;
                    // Presized to the row count of this emission's cursor; each emission builds a
                    // new list.
                    arrayList = new ArrayList(query.getCount());

                    while (query.moveToNext()) {
                        String string;
                        string = query.getString(columnIndexOrThrow);

                        String string2;
                        string2 = query.getString(columnIndexOrThrow2);

                        String string3;
                        string3 = query.getString(columnIndexOrThrow3);

                        String string4;
                        string4 = query.getString(columnIndexOrThrow4);

                        String string5;
                        string5 = query.getString(columnIndexOrThrow5);

                        String string6;
                        string6 = query.getString(columnIndexOrThrow6);

                        String string7;
                        string7 = query.getString(columnIndexOrThrow7);

                        String string8;
                        string8 = query.getString(columnIndexOrThrow8);

                        String string9;
                        string9 = query.getString(columnIndexOrThrow9);

                        String string10;
                        string10 = query.getString(columnIndexOrThrow10);

                        String string11;
                        string11 = query.getString(columnIndexOrThrow11);

                        String string12;
                        string12 = query.getString(columnIndexOrThrow12);

                        String string13;
                        string13 = query.getString(columnIndexOrThrow13);

                        String string14;
                        string14 = query.getString(columnIndexOrThrow14);

                        String string15;
                        string15 = query.getString(columnIndexOrThrow15);

                        int i16;
                        i16 = query.getInt(columnIndexOrThrow16);

                        int i17;
                        i17 = query.getInt(columnIndexOrThrow17);

                        long j;
                        j = query.getLong(columnIndexOrThrow18);

                        long long2;
                        long2 = query.getLong(columnIndexOrThrow19);

                        arrayList.add(new ItemEntity(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, string15, i16, i17, j, long2));
                    }
                    // A new list is returned on each emission, so collectors never see a list that
                    // a later re-read modifies.
                    return arrayList;
                } finally {
                    // Only the cursor closes here; the query stays alive until finalize below.
                    query.close();
                }
            }

            // Releases the pooled query once this Callable is finalized, for the same reason as in
            // observePersonaById: the Flow may re-run call() at any time until then.
            @Override
            public void finalize() {
                room.release();
            }
        });
    }

    /**
     * Clears message_embeddings rows whose personaId matches, inside its own transaction.
     */
    @Override
    public Object deleteMessageEmbeddings(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteMessageEmbeddingsStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteMessageEmbeddingsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears stage_summaries rows for the persona; life_summaries are cleared by
     * deleteLifeSummaries.
     */
    @Override
    public Object deleteStageSummaries(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteStageSummariesStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteStageSummariesStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every chat_messages row for the persona. The personas row keeps its totalMessages
     * count, since this statement touches only chat_messages.
     */
    @Override
    public Object deleteChatMessages(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteChatMessagesStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteChatMessagesStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Deletes from persona_states by that table's id column rather than a personaId column, so the
     * argument must equal the id stored in persona_states, which this method receives as the
     * persona id.
     */
    @Override
    public Object deletePersonaState(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deletePersonaStateStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deletePersonaStateStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears memories rows for the persona; memory_fragments rows are cleared separately by
     * deleteMemoryFragments.
     */
    @Override
    public Object deleteMemories(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteMemoriesStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteMemoriesStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Adds score to intimacyScore, counts one more message and stamps updatedAt for the persona
     * with this id, all in one UPDATE. Example: a row with intimacyScore 40 and totalMessages 9,
     * called with score 5 and updatedAt 1000, becomes 45, 10 and 1000. A negative score lowers the
     * total, and an unknown id updates nothing.
     */
    @Override
    public Object incrementIntimacy(String id, int score, long updatedAt, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = addIntimacyStatement.acquire();

                // Bind order follows the placeholders in the SQL: the increment, then the
                // timestamp, then the WHERE id; the int score widens to long for bindLong.
                ___statement.bindLong(1, score);
                ___statement.bindLong(2, updatedAt);
                ___statement.bindString(3, id);
                try {
                    db.beginTransaction();
                    try {
                        // The affected-row count is dropped, so an id with no row reports success
                        // just like a real update.
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    addIntimacyStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears timeline_events rows for the persona in their own transaction.
     */
    @Override
    public Object deleteTimelineEvents(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteTimelineEventsStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteTimelineEventsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears life_summaries rows whose personaId matches the argument.
     */
    @Override
    public Object deleteLifeSummaries(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteLifeSummariesStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteLifeSummariesStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Replaces the three image URIs of one persona in a single UPDATE. All three are written on
     * every call, so a caller changing only the avatar must pass the current background URIs to
     * keep them. updatedAt is not changed, so getAll's order stays the same.
     */
    @Override
    public Object updateImageUris(final String personaId, final String avatarUri, final String chatBackgroundUri, final String diaryBackgroundUri, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = updateImageUrisStatement.acquire();

                // Positions 1 to 3 follow the SET list order avatarUri, chatBackgroundUri,
                // diaryBackgroundUri; position 4 is the WHERE id, so personaId, though first in
                // the signature, binds last.
                ___statement.bindString(1, avatarUri);
                ___statement.bindString(2, chatBackgroundUri);
                ___statement.bindString(3, diaryBackgroundUri);
                ___statement.bindString(4, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateImageUrisStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears event_log rows for the persona, with the usual acquire, bind, transaction and release
     * steps.
     */
    @Override
    public Object deleteEventLog(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteEventLogStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteEventLogStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears weekly_reports rows for the persona; a missing persona deletes nothing.
     */
    @Override
    public Object deleteWeeklyReports(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteWeeklyReportsStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteWeeklyReportsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Sets vibe and updatedAt together for one persona; the write wakes both Flows because
     * personas changed, and it can move this persona to the front of getAll.
     */
    @Override
    public Object updateVibe(String id, String vibe, long updatedAt, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = updateVibeStatement.acquire();

                // Positions follow the SQL: vibe, then the timestamp, then the WHERE id.
                ___statement.bindString(1, vibe);
                ___statement.bindLong(2, updatedAt);
                ___statement.bindString(3, id);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    updateVibeStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * The parameter named id is matched against the personaId column of proactive_plans, so it
     * takes a persona id just like the other per-persona deletes.
     */
    @Override // unnamed.ItemDao
    public Object deleteProactivePlans(String id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteProactivePlansStatement.acquire();

                ___statement.bindString(1, id);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteProactivePlansStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears memory_fragments rows for the persona inside its own transaction.
     */
    @Override
    public Object deleteMemoryFragments(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteMemoryFragmentsStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteMemoryFragmentsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Clears intimacy_events rows for the persona; the intimacyScore stored on the personas row is
     * unchanged, as this statement touches only intimacy_events.
     */
    @Override
    public Object deleteIntimacyEvents(String personaId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement ___statement;
                ___statement = deleteIntimacyEventsStatement.acquire();

                ___statement.bindString(1, personaId);
                try {
                    db.beginTransaction();
                    try {
                        ___statement.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteIntimacyEventsStatement.release(___statement);
                }
            }
        }, continuation);
    }

    /**
     * Builds every adapter and shared statement against the given database; each only supplies its
     * SQL text here, and Room compiles it the first time it is acquired.
     */
    public PersonaDaoImpl(RoomDatabase room) {
        db = room;

        // The insert adapter holds only the SQL and the binding; opening and ending the
        // transaction is left to insertPersona.
        insertAdapter = new EntityInsertionAdapter<ItemEntity>(room) {

            @Override
            public String createQuery() {
                // 19 placeholders, one per column in the entity's constructor order; bind below
                // must fill positions 1 to 19 in exactly this column order.
                return "INSERT OR REPLACE INTO `personas` (`id`,`name`,`bio`,`vibe`,`personality`,`speakingStyle`,`background`,`boundaries`,`avatarUri`,`chatBackgroundUri`,`diaryBackgroundUri`,`archiveTriggerWord`,`llmProvider`,`llmModel`,`slug`,`intimacyScore`,`totalMessages`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ItemEntity entity) {
                ItemEntity personaEntity;
                personaEntity = entity;

                // Positions 1 to 15 are text columns and 16 to 19 numeric ones, matching the
                // column list in createQuery; the int getters widen to long for bindLong.
                statement.bindString(1, personaEntity.getId());
                statement.bindString(2, personaEntity.getName());
                statement.bindString(3, personaEntity.getBio());
                statement.bindString(4, personaEntity.getVibe());
                statement.bindString(5, personaEntity.getPersonality());
                statement.bindString(6, personaEntity.getSpeakingStyle());
                statement.bindString(7, personaEntity.getBackground());
                statement.bindString(8, personaEntity.getBoundaries());
                statement.bindString(9, personaEntity.getAvatarUri());
                statement.bindString(10, personaEntity.getChatBackgroundUri());
                statement.bindString(11, personaEntity.getDiaryBackgroundUri());
                statement.bindString(12, personaEntity.getArchiveTriggerWord());
                statement.bindString(13, personaEntity.getLlmProvider());
                statement.bindString(14, personaEntity.getLlmModel());
                statement.bindString(15, personaEntity.getSlug());
                statement.bindLong(16, personaEntity.getIntimacyScore());
                statement.bindLong(17, personaEntity.getTotalMessages());
                statement.bindLong(18, personaEntity.getCreatedAt());
                statement.bindLong(19, personaEntity.getUpdatedAt());
            }
        };

        // The update adapter likewise supplies only SQL and binding, and updatePersona owns the
        // transaction.
        updateAdapter = new EntityDeletionOrUpdateAdapter<ItemEntity>(room) {

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement and undo its changes.
                // The id is written in SET as well as used in WHERE, so the row keeps the id it
                // already had.
                return "UPDATE OR ABORT `personas` SET `id` = ?,`name` = ?,`bio` = ?,`vibe` = ?,`personality` = ?,`speakingStyle` = ?,`background` = ?,`boundaries` = ?,`avatarUri` = ?,`chatBackgroundUri` = ?,`diaryBackgroundUri` = ?,`archiveTriggerWord` = ?,`llmProvider` = ?,`llmModel` = ?,`slug` = ?,`intimacyScore` = ?,`totalMessages` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ItemEntity entity) {
                ItemEntity personaEntity;
                personaEntity = entity;

                statement.bindString(1, personaEntity.getId());
                statement.bindString(2, personaEntity.getName());
                statement.bindString(3, personaEntity.getBio());
                statement.bindString(4, personaEntity.getVibe());
                statement.bindString(5, personaEntity.getPersonality());
                statement.bindString(6, personaEntity.getSpeakingStyle());
                statement.bindString(7, personaEntity.getBackground());
                statement.bindString(8, personaEntity.getBoundaries());
                statement.bindString(9, personaEntity.getAvatarUri());
                statement.bindString(10, personaEntity.getChatBackgroundUri());
                statement.bindString(11, personaEntity.getDiaryBackgroundUri());
                statement.bindString(12, personaEntity.getArchiveTriggerWord());
                statement.bindString(13, personaEntity.getLlmProvider());
                statement.bindString(14, personaEntity.getLlmModel());
                statement.bindString(15, personaEntity.getSlug());
                statement.bindLong(16, personaEntity.getIntimacyScore());
                statement.bindLong(17, personaEntity.getTotalMessages());
                statement.bindLong(18, personaEntity.getCreatedAt());
                statement.bindLong(19, personaEntity.getUpdatedAt());
                // Position 20 is the WHERE id, bound from the same getter as position 1, so the
                // adapter can only update the row whose id the entity already carries.
                statement.bindString(20, personaEntity.getId());
            }
        };

        addIntimacyStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // totalMessages rises by exactly 1 per call whatever the score, while
                // intimacyScore rises by the bound amount.
                return "UPDATE personas SET intimacyScore = intimacyScore + ?, totalMessages = totalMessages + 1, updatedAt = ? WHERE id = ?";
            }
        };

        deletePersonaStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // One placeholder, bound by deletePersona.
                return "DELETE FROM personas WHERE id = ?";
            }
        };

        // This statement and each delete below take one placeholder; the matching method binds the
        // persona id at position 1.
        deleteLifeEventsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM life_events WHERE personaId = ?";
            }
        };

        deleteMessageEmbeddingsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM message_embeddings WHERE personaId = ?";
            }
        };

        deleteProactiveMessagesStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM proactive_messages WHERE personaId = ?";
            }
        };

        deleteProactivePlansStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM proactive_plans WHERE personaId = ?";
            }
        };

        deleteMemoriesStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM memories WHERE personaId = ?";
            }
        };

        deleteWeeklyReportsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM weekly_reports WHERE personaId = ?";
            }
        };

        deleteSocialMemoriesStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // Two placeholders, unlike every other delete here, which is why
                // deleteSocialMemories binds the id twice.
                return "DELETE FROM social_memories WHERE agentA = ? OR agentB = ?";
            }
        };

        deleteAgentSessionsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM agent_sessions WHERE personaId = ?";
            }
        };

        deleteRelationshipConfirmationsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM relationship_confirmations WHERE personaId = ?";
            }
        };

        deleteUserBehaviorPatternsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_behavior_patterns WHERE personaId = ?";
            }
        };

        deletePreferencesStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM preferences WHERE personaId = ?";
            }
        };

        deleteChatMessagesStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM chat_messages WHERE personaId = ?";
            }
        };

        deleteDiaryEntriesStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM diary_entries WHERE personaId = ?";
            }
        };

        deleteMemoryFragmentsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM memory_fragments WHERE personaId = ?";
            }
        };

        deleteTimelineEventsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM timeline_events WHERE personaId = ?";
            }
        };

        deletePersonaStateStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // Filters on id, not personaId, so deletePersonaState passes its argument straight
                // to persona_states' id column.
                return "DELETE FROM persona_states WHERE id = ?";
            }
        };

        deleteIntimacyEventsStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM intimacy_events WHERE personaId = ?";
            }
        };

        deleteEventLogStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM event_log WHERE personaId = ?";
            }
        };

        deleteLifeSummariesStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM life_summaries WHERE personaId = ?";
            }
        };

        deleteStageSummariesStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                return "DELETE FROM stage_summaries WHERE personaId = ?";
            }
        };

        updateImageUrisStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // updatedAt is absent from the SET list, so changing images does not reorder
                // getAll.
                return "UPDATE personas SET avatarUri = ?, chatBackgroundUri = ?, diaryBackgroundUri = ? WHERE id = ?";
            }
        };

        updateVibeStatement = new SharedSQLiteStatement(room) {
            @Override
            public String createQuery() {
                // Three placeholders in the order vibe, updatedAt, id, matching the binds in
                // updateVibe.
                return "UPDATE personas SET vibe = ?, updatedAt = ? WHERE id = ?";
            }
        };
    }
}
