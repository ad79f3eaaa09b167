package unnamed;

import android.database.Cursor;

public final class CursorMapper2 implements MC0.b {
    /**
     * Stateless singleton that passes each cursor to MC0.N.
     */
    public static final CursorMapper2 INSTANCE = new CursorMapper2();

    public static MC0.b getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object apply(Object obj) {
        return MC0.N((Cursor) obj);
    }
}
