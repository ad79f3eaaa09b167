package chat.anai.app.data.local;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

// Imported by name: "AnaiDatabase.Companion" would name the Companion field AnaiDatabase inherits
// from RoomDatabase.
import chat.anai.app.data.local.AnaiDatabase.Companion;

public final class AnaiDatabase$Companion$CreateCallback extends RoomDatabase.Callback {
    @Override // androidx.room.RoomDatabase.Callback
    public void onCreate(SupportSQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        super.onCreate(db);
        Companion.applySchema(AnaiDatabase.companion, db);
    }
}
