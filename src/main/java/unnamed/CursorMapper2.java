/*
 * Adapts SQLiteEventStore.N to the SQLiteEventStore.b interface, so one shared instance can be
 * passed wherever that interface is expected.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import android.database.Cursor;

public final class CursorMapper2 implements SQLiteEventStore.b {
    /**
     * Stateless singleton that passes each cursor to SQLiteEventStore.N.
     */
    public static final CursorMapper2 INSTANCE = new CursorMapper2();

    public static SQLiteEventStore.b getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a Cursor; any other type fails the cast.
        return SQLiteEventStore.N((Cursor) obj);
    }
}
