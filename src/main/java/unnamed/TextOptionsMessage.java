/*
 * Message type with one shared default instance, registered with its zbuk base class when the
 * class loads. zbb answers the base class's requests, chosen by number.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbuk;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbvy;

public final class TextOptionsMessage extends zbuk implements zbvy {
    private static final TextOptionsMessage DEFAULT_INSTANCE;
    private int zbd;
    private TextOptionsContent zbe;

    static {
        // The default instance is created and stored before it is registered, so
        // getDefaultInstance never returns null once the class has loaded.
        TextOptionsMessage textOptionsMessage = new TextOptionsMessage();
        DEFAULT_INSTANCE = textOptionsMessage;
        zbuk.zbD(TextOptionsMessage.class, textOptionsMessage);
    }

    public static TextOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object zbb(int method, Object object, Object object2) {
        // The switch works on method minus one. Request 1 returns byte 1, 2 returns null, and 3
        // returns zbA's result built from the default instance and a two-entry string array.
        // Request 4 returns a fresh instance, 5 a new TextOptionsBuilder, and 6 the shared
        // default; any other number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"", ""};
                return zbuk.zbA(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new TextOptionsMessage();
            case 4:
                return new TextOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
