package chat.anai.app.data.local;

import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;


public final class AnaiDatabase$Companion$SqlCipherHook implements SQLiteDatabaseHook {
    @Override // net.sqlcipher.database.SQLiteDatabaseHook
    public void preKey(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
    }

    // Switches the encrypted database to write-ahead logging once the key is applied
    @Override // net.sqlcipher.database.SQLiteDatabaseHook
    public void postKey(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.rawExecSQL("PRAGMA journal_mode=WAL");
    }
}
