package chat.anai.app.data.local;

import unnamed.RoomDatabase;
import unnamed.SqlDatabase;
import unnamed.Intrinsics;

public final class AnaiDatabase$Companion$CreateCallback extends RoomDatabase.Callback {
    @Override // unnamed.RoomDatabase.Callback
    public void onCreate(SqlDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onCreate(db);
        AnaiDatabase.Companion.applySchema(AnaiDatabase.companion, db);
    }
}
