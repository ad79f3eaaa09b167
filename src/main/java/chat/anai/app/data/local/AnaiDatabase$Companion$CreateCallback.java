package chat.anai.app.data.local;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class AnaiDatabase$Companion$CreateCallback extends RoomDatabase.Callback {
    @Override // androidx.room.RoomDatabase.Callback
    public void onCreate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onCreate(db);
        AnaiDatabase.Companion.applySchema(AnaiDatabase.companion, db);
    }
}
