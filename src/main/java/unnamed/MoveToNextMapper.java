package unnamed;

import android.database.Cursor;

/**
 * Advances the given Cursor one row; past the last row it yields false.
 */
public final class MoveToNextMapper implements MC0.b {
    public static final MoveToNextMapper INSTANCE = new MoveToNextMapper();

    public static MC0.b getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object input) {
        return Boolean.valueOf(((Cursor) input).moveToNext());
    }
}
