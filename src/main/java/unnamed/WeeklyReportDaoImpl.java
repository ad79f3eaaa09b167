/*
 * Implements the WeeklyReportDao queries over the weekly_reports table with Room. Writes run as
 * transactions through CoroutinesRoom.execute. Reads build a RoomSQLiteQuery with bound arguments
 * and map each cursor row into a WeeklyReportEntity by column name. observeReports wraps the same
 * list query in a Flow that re-runs whenever the table changes. The insert adapter and the delete
 * statements are built once in the constructor and reused on every call.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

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
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class WeeklyReportDaoImpl implements WeeklyReportDao {
    /**
     * Database that every statement and query runs against; it also supplies the begin, success
     * and end transaction calls.
     */
    public final RoomDatabase __db;
    /**
     * Turns one WeeklyReportEntity into an INSERT OR REPLACE, so a row that conflicts on a unique
     * key is replaced instead of raising an error.
     */
    public final EntityInsertionAdapter __insertAdapterOfWeeklyReportEntity;
    /**
     * Shared statements are compiled once and handed out by acquire; each use must hand the
     * statement back with release.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPersona;
    /**
     * Keeps only the four newest reports of a persona by generatedAt, and the same personaId must
     * be bound to both placeholders. For example, persona p with six reports loses its two oldest.
     */
    public final SharedSQLiteStatement __deleteExcessStatement_adapter;

    /**
     * Builds the insert adapter and the three delete statements against the given database; none
     * of them compiles SQL until first used.
     */
    public WeeklyReportDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertAdapterOfWeeklyReportEntity = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the placeholder indexes used in bindEntity; adding a
                // column means changing both, plus the count of ? marks.
                return "INSERT OR REPLACE INTO `weekly_reports` (`id`,`personaId`,`personaName`,`weekLabel`,`totalMessages`,`userMessages`,`aiMessages`,`avgReplyMinutes`,`longestStreak`,`moodHappy`,`moodCalm`,`moodLow`,`moodTrend`,`intimacyScore`,`relationStage`,`aiHeartWords`,`suggestions`,`generatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Room passes entities untyped; the cast assumes only WeeklyReportEntity values
                // reach this adapter.
                bindEntity(statement, (WeeklyReportEntity) entity);
            }

            public void bindEntity(SupportSQLiteStatement statement, WeeklyReportEntity entity) {
                // Indexes are 1-based and follow the column list. Slots 1 to 4 are text, 5 to 12
                // are counts, 13 is text, 14 is a count, 15 to 17 are text, and 18 is the
                // generatedAt long.
                statement.bindString(1, entity.getId());
                statement.bindString(2, entity.getPersonaId());
                statement.bindString(3, entity.getPersonaName());
                statement.bindString(4, entity.getWeekLabel());
                statement.bindLong(5, entity.getTotalMessages());
                statement.bindLong(6, entity.getUserMessages());
                statement.bindLong(7, entity.getAiMessages());
                statement.bindLong(8, entity.getAvgReplyMinutes());
                statement.bindLong(9, entity.getLongestStreak());
                statement.bindLong(10, entity.getMoodHappy());
                statement.bindLong(11, entity.getMoodCalm());
                // Slot 12 is the moodLow column and is filled from getMoodSad().
                statement.bindLong(12, entity.getMoodSad());
                statement.bindString(13, entity.getMoodTrend());
                statement.bindLong(14, entity.getIntimacyScore());
                statement.bindString(15, entity.getRelationStage());
                statement.bindString(16, entity.getAiHeartWords());
                statement.bindString(17, entity.getSuggestions());
                statement.bindLong(18, entity.getGeneratedAt());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM weekly_reports WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteByPersona = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM weekly_reports WHERE personaId = ?";
            }
        };
        this.__deleteExcessStatement_adapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM weekly_reports WHERE personaId = ? AND id NOT IN (SELECT id FROM weekly_reports WHERE personaId = ? ORDER BY generatedAt DESC LIMIT 4)";
            }
        };
    }

    @Override
    public Object insertReport(final WeeklyReportEntity report, Continuation $completion) {
        // The true flag asks Room to run the callable for a write transaction; the explicit begin
        // and end below wrap the single insert.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertAdapterOfWeeklyReportEntity.insert(report);
                    // Without this call endTransaction rolls the insert back, so an exception from
                    // insert leaves the table unchanged.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getReportsByPersona(String personaId, Continuation $completion) {
        // Newest first: rows are ordered by generatedAt descending, and the one ? takes the
        // persona id at index 1.
        String sql = "SELECT * FROM weekly_reports WHERE personaId = ? ORDER BY generatedAt DESC";
        // Acquires a pooled query with one argument slot; it must be released after use, which the
        // finally block below does.
        RoomSQLiteQuery inputParams = RoomSQLiteQuery.acquire(sql, 1);
        inputParams.bindString(1, personaId);
        // Lets cancelling the calling coroutine also cancel the running query.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag runs the read outside a transaction.
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<List<WeeklyReportEntity>>() {
            @Override
            public List<WeeklyReportEntity> call() {
                Cursor cursor = DBUtil.query(__db, inputParams, false, null);
                try {
                    // Column indexes are looked up by name once, before the row loop, and a
                    // missing column throws instead of reading a wrong index.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "personaId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "personaName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "weekLabel");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "totalMessages");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "userMessages");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "aiMessages");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "avgReplyMinutes");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "longestStreak");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "moodHappy");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "moodCalm");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "moodLow");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "moodTrend");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "intimacyScore");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "relationStage");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "aiHeartWords");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "suggestions");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "generatedAt");
                    // Presized to the row count, and an empty result gives an empty list rather
                    // than null.
                    List<WeeklyReportEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // The argument order must match the WeeklyReportEntity constructor; getInt
                        // reads the count columns and getLong reads generatedAt.
                        arrayList.add(new WeeklyReportEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getString(columnIndexOrThrow15), cursor.getString(columnIndexOrThrow16), cursor.getString(columnIndexOrThrow17), cursor.getLong(columnIndexOrThrow18)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Releasing returns the query to Room's pool, so this callable is meant to run
                    // only once.
                    inputParams.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByPersona(final String personaId, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired and bound before the transaction and released in the
                // outer finally, so it goes back to the pool even if the delete or the transaction
                // fails.
                SupportSQLiteStatement statement = __preparedStmtOfDeleteByPersona.acquire();
                statement.bindString(1, personaId);
                Unit result;
                try {
                    __db.beginTransaction();
                    try {
                        // Removes every report of the persona; the affected-row count is ignored,
                        // and zero matching rows is not an error.
                        statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByPersona.release(statement);
                }
                return result;
            }
        }, $completion);
    }

    @Override
    public Object getReport(String personaId, String weekLabel, Continuation $completion) {
        // With LIMIT 1 and moveToFirst, at most one row is read even if several share the persona
        // and week label.
        String sql = "SELECT * FROM weekly_reports WHERE personaId = ? AND weekLabel = ? LIMIT 1";
        RoomSQLiteQuery inputParams = RoomSQLiteQuery.acquire(sql, 2);
        inputParams.bindString(1, personaId);
        inputParams.bindString(2, weekLabel);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<WeeklyReportEntity>() {
            @Override
            public WeeklyReportEntity call() {
                Cursor cursor = DBUtil.query(__db, inputParams, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "personaId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "personaName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "weekLabel");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "totalMessages");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "userMessages");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "aiMessages");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "avgReplyMinutes");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "longestStreak");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "moodHappy");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "moodCalm");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "moodLow");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "moodTrend");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "intimacyScore");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "relationStage");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "aiHeartWords");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "suggestions");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "generatedAt");
                    WeeklyReportEntity weeklyReportEntity = null;
                    // An empty cursor leaves the result null, which is what the caller receives
                    // when no report matches.
                    if (cursor.moveToFirst()) {
                        weeklyReportEntity = new WeeklyReportEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getString(columnIndexOrThrow15), cursor.getString(columnIndexOrThrow16), cursor.getString(columnIndexOrThrow17), cursor.getLong(columnIndexOrThrow18));
                    }
                    return weeklyReportEntity;
                } finally {
                    cursor.close();
                    inputParams.release();
                }
            }
        }, $completion);
    }

    /**
     * Room type converters: none are listed, since every column maps to a String, int or long.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow observeReports(String personaId) {
        String sql = "SELECT * FROM weekly_reports WHERE personaId = ? ORDER BY generatedAt DESC";
        RoomSQLiteQuery inputParams = RoomSQLiteQuery.acquire(sql, 1);
        inputParams.bindString(1, personaId);
        // Room re-runs the callable each time the weekly_reports table is invalidated and emits
        // the new list; writes made through this DAO therefore trigger a fresh emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"weekly_reports"}, new Callable<List<WeeklyReportEntity>>() {
            @Override
            public List<WeeklyReportEntity> call() {
                // Each re-run opens a fresh cursor on the same bound query.
                Cursor cursor = DBUtil.query(__db, inputParams, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "personaId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "personaName");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "weekLabel");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "totalMessages");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "userMessages");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "aiMessages");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "avgReplyMinutes");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "longestStreak");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "moodHappy");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "moodCalm");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "moodLow");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "moodTrend");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "intimacyScore");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "relationStage");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "aiHeartWords");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "suggestions");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "generatedAt");
                    List<WeeklyReportEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new WeeklyReportEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getString(columnIndexOrThrow15), cursor.getString(columnIndexOrThrow16), cursor.getString(columnIndexOrThrow17), cursor.getLong(columnIndexOrThrow18)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed on each run; the query stays bound because the
                    // Flow reuses it for every re-query.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when this callable is finalized, after the
                // Flow no longer holds it.
                inputParams.release();
            }
        });
    }
}
