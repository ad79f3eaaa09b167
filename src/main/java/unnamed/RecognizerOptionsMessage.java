/*
 * Message type built on zbuk. Its shared default instance is created and registered through
 * zbuk.zbD when the class loads. zbb switches on i - 1: 0 gives byte 1, 2 gives the schema from
 * zbuk.zbA, 3 a new instance, 4 a new B91, 5 the default instance, and 1 or any other value gives
 * null.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class RecognizerOptionsMessage extends zbuk implements zbvy {
    private static final RecognizerOptionsMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema
    private W71 zbf;
    private K81 zbl;
    private boolean zbi;
    private ga1 zbh;
    private J71 zbg;
    private T81 zbe;
    private Z71 zbj;
    private W81 zbk;
    private int zbd;

    static {
        RecognizerOptionsMessage recognizerOptionsMessage = new RecognizerOptionsMessage();
        DEFAULT_INSTANCE = recognizerOptionsMessage;
        // Because registration happens in the static block, DEFAULT_INSTANCE already exists before
        // getDefaultInstance or zbb can return it.
        zbuk.zbD(RecognizerOptionsMessage.class, recognizerOptionsMessage);
    }

    public static RecognizerOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return zbuk.zbA(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new RecognizerOptionsMessage();
            case 4:
                return new B91(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
