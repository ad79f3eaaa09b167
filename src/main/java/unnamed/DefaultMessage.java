/*
 * Message type with one shared default instance, created and registered through zbuk.zbD when the
 * class loads, plus five private int, float and long fields. The zbb override maps operation codes
 * to results: 1 gives byte 1, 3 the zbA schema built on the default instance, 4 a new empty
 * instance, 5 a new TextRecognizerClient2, 6 the default instance, and any other code null.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class DefaultMessage extends zbuk implements zbvy {
    private static final DefaultMessage DEFAULT_INSTANCE;
    // Fields are accessed reflectively by the message schema, so their names must stay.
    private int zbd;
    private float zbe;
    private long zbf;
    private long zbg;
    private long zbh;

    static {
        // Runs once at class load, so getDefaultInstance returns this one registered object every
        // time.
        DefaultMessage defaultMessage = new DefaultMessage();
        DEFAULT_INSTANCE = defaultMessage;
        zbuk.zbD(DefaultMessage.class, defaultMessage);
    }

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message runtime's generated-code operations.
    @Override
    public final Object zbb(int operation, Object argument, Object extraArgument) {
        // Subtracting one makes the cases zero-based; for example, operation 4 lands in case 3.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new DefaultMessage();
            case 4:
                return new TextRecognizerClient2(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
