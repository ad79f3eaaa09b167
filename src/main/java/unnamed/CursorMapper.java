/*
 * Adapts LocalStore.loadFromCursor to LocalStore.Function by binding a column-index map, so each
 * apply call turns one Cursor into an object.
 */
package unnamed;

import android.database.Cursor;

import java.util.Map;

public final class CursorMapper implements LocalStore.Function {
    public final Map columnIndexMap;

    public CursorMapper(Map map) {
        this.columnIndexMap = map;
    }

    public static LocalStore.Function create(Map map) {
        return new CursorMapper(map);
    }

    @Override
    public Object apply(Object obj) {
        // An argument that is not a Cursor throws ClassCastException.
        return LocalStore.loadFromCursor(this.columnIndexMap, (Cursor) obj);
    }
}
