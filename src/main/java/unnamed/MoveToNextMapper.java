/*
 * Adapts a Cursor into a SQLiteEventStore.Function that advances it one row and reports whether a
 * row was reached, through one shared instance.
 */
package unnamed;

import android.database.Cursor;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class MoveToNextMapper implements SQLiteEventStore.Function {
    public static final MoveToNextMapper INSTANCE = new MoveToNextMapper();

    public static SQLiteEventStore.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return Boolean.valueOf(((Cursor) input).moveToNext());
    }
}
