package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class WeeklyReportDaoImpl implements WeeklyReportDao {
    public final LocalDatabase __db;
    public final InsertAdapter __insertAdapterOfWeeklyReportEntity;
    public final SharedStatement __preparedStmtOfDeleteById;
    public final SharedStatement __preparedStmtOfDeleteByPersona;
    public final SharedStatement __deleteExcessStatement_adapter;

    public WeeklyReportDaoImpl(LocalDatabase __db) {
        super();
        this.__db = __db;
        this.__insertAdapterOfWeeklyReportEntity = new InsertAdapter(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `weekly_reports` (`id`,`personaId`,`personaName`,`weekLabel`,`totalMessages`,`userMessages`,`aiMessages`,`avgReplyMinutes`,`longestStreak`,`moodHappy`,`moodCalm`,`moodLow`,`moodTrend`,`intimacyScore`,`relationStage`,`aiHeartWords`,`suggestions`,`generatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SqlStatement statement, Object entity) {
                bindEntity(statement, (WeeklyReportEntity) entity);
            }

            public void bindEntity(SqlStatement statement, WeeklyReportEntity entity) {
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
                statement.bindLong(12, entity.getMoodLow());
                statement.bindString(13, entity.getMoodTrend());
                statement.bindLong(14, entity.getIntimacyScore());
                statement.bindString(15, entity.getRelationStage());
                statement.bindString(16, entity.getAiHeartWords());
                statement.bindString(17, entity.getSuggestions());
                statement.bindLong(18, entity.getGeneratedAt());
            }
        };
        this.__preparedStmtOfDeleteById = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM weekly_reports WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteByPersona = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM weekly_reports WHERE personaId = ?";
            }
        };
        this.__deleteExcessStatement_adapter = new SharedStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM weekly_reports WHERE personaId = ? AND id NOT IN (SELECT id FROM weekly_reports WHERE personaId = ? ORDER BY generatedAt DESC LIMIT 4)";
            }
        };
    }

    @Override
    public Object insertReport(final WeeklyReportEntity report, CoroutineContinuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<UnitResult>() {
            @Override
            public UnitResult call() {
                __db.beginTransaction();
                try {
                    __insertAdapterOfWeeklyReportEntity.insert(report);
                    __db.setTransactionSuccessful();
                    return UnitResult.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getReportsByPersona(String personaId, CoroutineContinuation $completion) {
        String sql = "SELECT * FROM weekly_reports WHERE personaId = ? ORDER BY generatedAt DESC";
        BoundQuery inputParams = BoundQuery.acquire(sql, 1);
        inputParams.bindString(1, personaId);
        CancellationSignal cancellationSignal = DatabaseQueries.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<List<WeeklyReportEntity>>() {
            @Override
            public List<WeeklyReportEntity> call() {
                Cursor cursor = DatabaseQueries.query(__db, inputParams, false, null);
                try {
                    int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "personaId");
                    int columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "personaName");
                    int columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "totalMessages");
                    int columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "userMessages");
                    int columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "aiMessages");
                    int columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "avgReplyMinutes");
                    int columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "longestStreak");
                    int columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "moodHappy");
                    int columnIndexOrThrow11 = CursorColumns.getColumnIndexOrThrow(cursor, "moodCalm");
                    int columnIndexOrThrow12 = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow13 = CursorColumns.getColumnIndexOrThrow(cursor, "moodTrend");
                    int columnIndexOrThrow14 = CursorColumns.getColumnIndexOrThrow(cursor, "intimacyScore");
                    int columnIndexOrThrow15 = CursorColumns.getColumnIndexOrThrow(cursor, "relationStage");
                    int columnIndexOrThrow16 = CursorColumns.getColumnIndexOrThrow(cursor, "aiHeartWords");
                    int columnIndexOrThrow17 = CursorColumns.getColumnIndexOrThrow(cursor, "suggestions");
                    int columnIndexOrThrow18 = CursorColumns.getColumnIndexOrThrow(cursor, "generatedAt");
                    List<WeeklyReportEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new WeeklyReportEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getString(columnIndexOrThrow15), cursor.getString(columnIndexOrThrow16), cursor.getString(columnIndexOrThrow17), cursor.getLong(columnIndexOrThrow18)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    inputParams.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByPersona(final String str, CoroutineContinuation $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<UnitResult>() {
            @Override
            public UnitResult call() {
                SqlStatement statement = __deleteExcessStatement_adapter.acquire();
                statement.bindString(1, str);
                statement.bindString(2, str);
                UnitResult result;
                try {
                    __db.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        result = UnitResult.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __deleteExcessStatement_adapter.release(statement);
                }
                return result;
            }
        }, $completion);
    }

    @Override
    public Object getReport(String str, String str2, CoroutineContinuation $completion) {
        String sql = "SELECT * FROM weekly_reports WHERE personaId = ? AND weekLabel = ? LIMIT 1";
        BoundQuery inputParams = BoundQuery.acquire(sql, 2);
        inputParams.bindString(1, str);
        inputParams.bindString(2, str2);
        CancellationSignal cancellationSignal = DatabaseQueries.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new Callable<WeeklyReportEntity>() {
            @Override
            public WeeklyReportEntity call() {
                Cursor cursor = DatabaseQueries.query(__db, inputParams, false, null);
                try {
                    int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "personaId");
                    int columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "personaName");
                    int columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "totalMessages");
                    int columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "userMessages");
                    int columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "aiMessages");
                    int columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "avgReplyMinutes");
                    int columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "longestStreak");
                    int columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "moodHappy");
                    int columnIndexOrThrow11 = CursorColumns.getColumnIndexOrThrow(cursor, "moodCalm");
                    int columnIndexOrThrow12 = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow13 = CursorColumns.getColumnIndexOrThrow(cursor, "moodTrend");
                    int columnIndexOrThrow14 = CursorColumns.getColumnIndexOrThrow(cursor, "intimacyScore");
                    int columnIndexOrThrow15 = CursorColumns.getColumnIndexOrThrow(cursor, "relationStage");
                    int columnIndexOrThrow16 = CursorColumns.getColumnIndexOrThrow(cursor, "aiHeartWords");
                    int columnIndexOrThrow17 = CursorColumns.getColumnIndexOrThrow(cursor, "suggestions");
                    int columnIndexOrThrow18 = CursorColumns.getColumnIndexOrThrow(cursor, "generatedAt");
                    WeeklyReportEntity weeklyReportEntity = null;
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

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public DataStream observeReports(String personaId) {
        String sql = "SELECT * FROM weekly_reports WHERE personaId = ? ORDER BY generatedAt DESC";
        BoundQuery inputParams = BoundQuery.acquire(sql, 1);
        inputParams.bindString(1, personaId);
        return CoroutinesRoom.createFlow(__db, false, new String[]{}, new Callable<List<WeeklyReportEntity>>() {
            @Override
            public List<WeeklyReportEntity> call() {
                Cursor cursor = DatabaseQueries.query(__db, inputParams, false, null);
                try {
                    int columnIndexOrThrow = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow2 = CursorColumns.getColumnIndexOrThrow(cursor, "personaId");
                    int columnIndexOrThrow3 = CursorColumns.getColumnIndexOrThrow(cursor, "personaName");
                    int columnIndexOrThrow4 = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow5 = CursorColumns.getColumnIndexOrThrow(cursor, "totalMessages");
                    int columnIndexOrThrow6 = CursorColumns.getColumnIndexOrThrow(cursor, "userMessages");
                    int columnIndexOrThrow7 = CursorColumns.getColumnIndexOrThrow(cursor, "aiMessages");
                    int columnIndexOrThrow8 = CursorColumns.getColumnIndexOrThrow(cursor, "avgReplyMinutes");
                    int columnIndexOrThrow9 = CursorColumns.getColumnIndexOrThrow(cursor, "longestStreak");
                    int columnIndexOrThrow10 = CursorColumns.getColumnIndexOrThrow(cursor, "moodHappy");
                    int columnIndexOrThrow11 = CursorColumns.getColumnIndexOrThrow(cursor, "moodCalm");
                    int columnIndexOrThrow12 = CursorColumns.getColumnIndexOrThrow(cursor, "");
                    int columnIndexOrThrow13 = CursorColumns.getColumnIndexOrThrow(cursor, "moodTrend");
                    int columnIndexOrThrow14 = CursorColumns.getColumnIndexOrThrow(cursor, "intimacyScore");
                    int columnIndexOrThrow15 = CursorColumns.getColumnIndexOrThrow(cursor, "relationStage");
                    int columnIndexOrThrow16 = CursorColumns.getColumnIndexOrThrow(cursor, "aiHeartWords");
                    int columnIndexOrThrow17 = CursorColumns.getColumnIndexOrThrow(cursor, "suggestions");
                    int columnIndexOrThrow18 = CursorColumns.getColumnIndexOrThrow(cursor, "generatedAt");
                    List<WeeklyReportEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new WeeklyReportEntity(cursor.getString(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8), cursor.getInt(columnIndexOrThrow9), cursor.getInt(columnIndexOrThrow10), cursor.getInt(columnIndexOrThrow11), cursor.getInt(columnIndexOrThrow12), cursor.getString(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getString(columnIndexOrThrow15), cursor.getString(columnIndexOrThrow16), cursor.getString(columnIndexOrThrow17), cursor.getLong(columnIndexOrThrow18)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                inputParams.release();
            }
        });
    }
}
