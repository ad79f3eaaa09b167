package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's hook interface (see SupportFactory): called before and after the key
 * would be applied to a database being opened.
 */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
