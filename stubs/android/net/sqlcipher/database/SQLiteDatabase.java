package net.sqlcipher.database;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for SQLCipher's database as its hooks see it (see SupportFactory): it wraps the
 * framework database that is being opened.
 */
public class SQLiteDatabase {
    private final SupportSQLiteDatabase database;

    SQLiteDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** Runs a statement that may return rows, such as a PRAGMA, and drops its result. */
    public void rawExecSQL(String sql) {
        Cursor cursor = database.query(sql);
        try {
            cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
