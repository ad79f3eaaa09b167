/*
 * Message type with one shared default instance, created and registered through zbuk.zbD when the
 * class loads, plus an int field starting at 0 and an Object field. The zbb override maps
 * operation codes to results: 1 gives byte 1, 3 a zbA schema that also names PrimaryValueMessage
 * and AlternateValueMessage, 4 a new empty instance, 5 a new DefaultStringMessageBuilder, 6 the
 * default instance, and any other code null.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DefaultStringMessage extends zbuk implements zbvy {
    private static final DefaultStringMessage DEFAULT_INSTANCE;
    // Fields are accessed reflectively by the message schema, so their names must stay.
    private int zbd = 0;
    private Object zbe;

    static {
        // Runs once at class load, so getDefaultInstance returns this one registered object every
        // time.
        DefaultStringMessage defaultStringMessage = new DefaultStringMessage();
        DEFAULT_INSTANCE = defaultStringMessage;
        zbuk.zbD(DefaultStringMessage.class, defaultStringMessage);
    }

    public static DefaultStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message runtime's generated-code operations.
    @Override
    public final Object zbb(int operation, Object argument, Object extraArgument) {
        // Subtracting one makes the cases zero-based; for example, operation 3 lands in case 2 and
        // returns the schema.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", PrimaryValueMessage.class, AlternateValueMessage.class});
            case 3:
                return new DefaultStringMessage();
            case 4:
                return new DefaultStringMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
