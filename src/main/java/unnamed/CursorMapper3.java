/*
 * Shared stateless transform that casts its input to a Cursor and maps it through
 * CursorMapper.fromCursor.
 */
package unnamed;

import android.database.Cursor;

public final class CursorMapper3 implements CursorMapper.Transform {
    public static final CursorMapper3 INSTANCE = new CursorMapper3();

    public static CursorMapper.Transform getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return CursorMapper.fromCursor((Cursor) obj);
    }
}
